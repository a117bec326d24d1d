/*
 * Shows the user's profile and one list of products, purchases or wishlist, chosen by two buttons.
 * AccountViewModel supplies the user, the active tab and both lists. The activity-scoped
 * HomeViewModel receives the tapped product, which the product screen reads after navigation. The
 * list is redrawn from the current values whenever any of its three sources changes. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.ralravex.pixelhub.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralravex.pixelhub.R
import com.ralravex.pixelhub.databinding.FragmentAccountBinding
import com.ralravex.pixelhub.ui.account.AccountViewModel.AccountTab
import com.ralravex.pixelhub.ui.home.HomeViewModel
import com.ralravex.pixelhub.ui.home.ProductCardAdapter
import java.text.DateFormat
import java.util.Date

class AccountFragment : Fragment() {

    private var _binding: FragmentAccountBinding? = null
    /**
     * The !! throws NullPointerException if the binding is used outside the window between
     * onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * viewModels keeps the tab and lists per fragment, while activityViewModels shares
     * HomeViewModel with the other screens so the chosen product survives navigation.
     */
    private val viewModel: AccountViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private lateinit var productAdapter: ProductCardAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selecting before navigating puts the product in HomeViewModel by the time the product
        // screen reads it.
        productAdapter = ProductCardAdapter { product ->
            homeViewModel.selectProduct(product)
            findNavController().navigate(R.id.nav_product)
        }
        binding.accountRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = productAdapter
        }
        binding.btnPurchases.setOnClickListener { viewModel.setActiveTab(AccountTab.PURCHASES) }
        binding.btnWishlist.setOnClickListener { viewModel.setActiveTab(AccountTab.WISHLIST) }

        // Runs on each new user value, so profile changes redraw all four fields together.
        viewModel.user.observe(viewLifecycleOwner) { user ->
            binding.userName.text = user.displayName
            // A blank email falls back to the no-email string; memberSince is read as epoch
            // milliseconds and formatted in the device's default date style.
            binding.userEmail.text = user.email.ifBlank { getString(R.string.account_no_email) }
            binding.memberSince.text = getString(
                R.string.account_member_since_format,
                DateFormat.getDateInstance().format(Date(user.memberSince))
            )
            // GONE takes the badge out of the layout rather than leaving an empty gap.
            binding.empirePassBadge.visibility = if (user.hasEmpirePass) View.VISIBLE else View.GONE
        }
        // The tab and the lists change on their own schedules, so all three call the same redraw.
        // A tab picked before its list loads is first drawn empty, then drawn again when the list
        // arrives.
        viewModel.activeTab.observe(viewLifecycleOwner) { showActiveTab() }
        viewModel.purchasedProducts.observe(viewLifecycleOwner) { showActiveTab() }
        viewModel.wishlistedProducts.observe(viewLifecycleOwner) { showActiveTab() }
    }

    /** Lists the products of the active tab, or that tab's empty text when it has none. */
    private fun showActiveTab() {
        // A null tab counts as wishlist, since only PURCHASES selects the purchase list.
        val purchases = viewModel.activeTab.value == AccountTab.PURCHASES
        // orEmpty turns a list not loaded yet into an empty one, so the empty text shows until
        // data comes in.
        val products = (if (purchases) viewModel.purchasedProducts else viewModel.wishlistedProducts).value.orEmpty()
        productAdapter.submitList(products)
        // The message is set on every redraw, even while hidden, so switching tabs never shows the
        // other tab's text.
        binding.emptyState.setText(if (purchases) R.string.account_no_purchases else R.string.account_no_wishlist)
        binding.emptyState.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The fragment can outlive its view on the back stack, so dropping the binding stops it from
     * holding the old view tree.
     */
    override fun onDestroyView() { super.onDestroyView(); _binding = null }
}
