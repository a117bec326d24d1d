/*
 * Home screen with a sideways row of featured products and a two-column grid of trending ones,
 * both fed from the activity-scoped HomeViewModel. A tap on either list stores the product in that
 * view model and follows the home-to-product action. The product screen then reads the stored
 * product. The binding is valid only while the view exists.
 */
package com.ralravex.pixelhub.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralravex.pixelhub.R
import com.ralravex.pixelhub.databinding.FragmentHomeBinding
import com.ralravex.pixelhub.model.Product

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws NullPointerException if used after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity so the product screen sees the same selected product.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One handler serves both lists, always storing the product before navigating so the next
        // screen finds it.
        val openProduct: (Product) -> Unit = { product ->
            viewModel.selectProduct(product)
            findNavController().navigate(R.id.action_home_to_product)
        }
        val featuredAdapter = FeaturedProductAdapter(openProduct)
        val trendingAdapter = ProductCardAdapter(openProduct)
        // Featured scrolls horizontally in one row; trending fills two columns.
        binding.featuredRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = featuredAdapter
        }
        binding.trendingRecycler.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = trendingAdapter
        }
        viewModel.featuredProducts.observe(viewLifecycleOwner) { featuredAdapter.submitList(it) }
        // submitList diffs the new list with ProductDiffCallback, so a database change redraws
        // only the cards that changed.
        viewModel.trendingProducts.observe(viewLifecycleOwner) { trendingAdapter.submitList(it) }
    }

    override fun onDestroyView() { super.onDestroyView(); _binding = null }
}
