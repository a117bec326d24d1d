/*
 * Shows category chips in a horizontal row above a two-column product grid, both driven by an
 * activity-scoped BrowseViewModel. Tapping a chip changes the selected category, and the filtered
 * list that the view model publishes refills the grid. Tapping a product hands it to
 * HomeViewModel, then navigates.
 */
package com.ralravex.pixelhub.ui.browse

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
import com.ralravex.pixelhub.databinding.FragmentBrowseBinding
import com.ralravex.pixelhub.ui.home.HomeViewModel
import com.ralravex.pixelhub.ui.home.ProductCardAdapter

class BrowseFragment : Fragment() {

    private var _binding: FragmentBrowseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws NullPointerException outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Activity scope lets these view models, and so the chosen filter, outlive this fragment's
     * view.
     */
    private val viewModel: BrowseViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private lateinit var categoryAdapter: CategoryChipAdapter
    private lateinit var productAdapter: ProductCardAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrowseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        observeViewModel()
    }

    private fun setupUI() {
        // Category chips
        categoryAdapter = CategoryChipAdapter { category ->
            val current = viewModel.selectedCategory.value
            // Tapping the already selected chip clears the filter; tapping any other chip switches
            // to it.
            viewModel.selectCategory(if (current == category) null else category)
        }
        binding.categoryRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = categoryAdapter
        }
        // Submitted once, because categories is a plain property and not observed.
        categoryAdapter.submitList(viewModel.categories)

        // Product grid
        productAdapter = ProductCardAdapter { product ->
            homeViewModel.selectProduct(product)
            // The selection is stored before navigating.
            findNavController().navigate(R.id.nav_product)
        }
        binding.productRecycler.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = productAdapter
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so callbacks stop when the view is destroyed and never
        // touch a null binding.
        viewModel.filteredProducts.observe(viewLifecycleOwner) { products ->
            productAdapter.submitList(products)
            // An empty list shows the empty state and hides the grid; otherwise the reverse.
            binding.emptyState.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
            binding.productRecycler.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
        }
        viewModel.selectedCategory.observe(viewLifecycleOwner) { selected ->
            categoryAdapter.setSelectedCategory(selected)
        }
    }

    /**
     * Dropping the binding releases the view tree while the fragment itself may persist.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }
}
