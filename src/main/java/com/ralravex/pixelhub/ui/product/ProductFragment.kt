/*
 * Shows one product's details and reviews, and lets the user add it to the cart, buy it or toggle
 * its wishlist state. The product is taken from the activity-scoped HomeViewModel's selection and
 * handed to a fragment-scoped ProductViewModel. That view model's LiveData then drives every view
 * update, including purchase results shown as Snackbars. Cart membership is read and written
 * through CartManager with the fragment's context, not held in the view model.
 */
package com.ralravex.pixelhub.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.ralravex.pixelhub.R
import com.ralravex.pixelhub.databinding.FragmentProductBinding
import com.ralravex.pixelhub.ui.home.HomeViewModel
import com.ralravex.pixelhub.util.CartManager

class ProductFragment : Fragment() {

    private var _binding: FragmentProductBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so it must only be touched while
     * the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: ProductViewModel by viewModels()
    /**
     * Scoped to the activity, so it is the same instance the home screen wrote its selection into.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private lateinit var reviewAdapter: ReviewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI runs first because the reviews observer uses the lateinit reviewAdapter it
        // creates.
        setupUI()
        observeViewModel()

        // Set product from HomeViewModel selection
        homeViewModel.selectedProduct.value?.let { viewModel.setProduct(it) }
    }

    private fun setupUI() {
        reviewAdapter = ReviewAdapter()
        binding.reviewsRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = reviewAdapter
        }
        binding.btnAddToCart.setOnClickListener {
            // Does nothing until a product has loaded. The label is updated here directly because
            // cart state is not part of any LiveData this fragment observes.
            viewModel.product.value?.let { product ->
                CartManager.addToCart(requireContext(), product.id)
                binding.btnAddToCart.text = getString(R.string.cart_in_cart)
                Snackbar.make(binding.root, getString(R.string.cart_added), Snackbar.LENGTH_SHORT).show()
            }
        }
        binding.btnBuy.setOnClickListener {
            viewModel.purchase()
        }
        binding.btnWishlist.setOnClickListener {
            viewModel.toggleWishlist()
        }
    }

    private fun observeViewModel() {
        // Null products are skipped, leaving the previous contents on screen.
        viewModel.product.observe(viewLifecycleOwner) { product ->
            product ?: return@observe
            binding.productName.text = product.name
            binding.productDescription.text = product.description
            binding.productPrice.text = getString(R.string.price_format, product.price)
            binding.productCategory.text = product.category
            binding.productCreator.text = product.creatorName
            binding.productRating.rating = product.rating
            binding.productReviewCount.text = getString(R.string.review_count_format, product.reviewCount)
            binding.btnWishlist.setIconResource(
                if (product.isWishlisted) R.drawable.ic_wishlist_filled
                else R.drawable.ic_wishlist_outline
            )

            // Cart state is re-read on every product emission, so a wishlist toggle also refreshes
            // the cart label.
            val inCart = CartManager.isInCart(requireContext(), product.id)
            binding.btnAddToCart.text = if (inCart) getString(R.string.cart_in_cart) else getString(R.string.cart_add)
        }

        viewModel.reviews.observe(viewLifecycleOwner) { reviews ->
            reviewAdapter.submitList(reviews)
            // An empty list hides the whole reviews section rather than showing an empty list.
            binding.reviewsSection.visibility = if (reviews.isEmpty()) View.GONE else View.VISIBLE
        }

        viewModel.purchaseEvent.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            when (result) {
                is ProductViewModel.PurchaseResult.ComingSoon ->
                    Snackbar.make(binding.root, getString(R.string.purchase_coming_soon), Snackbar.LENGTH_LONG).show()
                is ProductViewModel.PurchaseResult.Success ->
                    Snackbar.make(binding.root, getString(R.string.purchase_success, result.productName), Snackbar.LENGTH_LONG).show()
                is ProductViewModel.PurchaseResult.Error ->
                    Snackbar.make(binding.root, result.message, Snackbar.LENGTH_LONG).show()
            }
            // Clearing after display stops a re-attached observer, for example after view
            // recreation, from showing the same result again. The null check above skips a cleared
            // value.
            viewModel.clearPurchaseEvent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // views that are already destroyed.
        _binding = null
    }
}
