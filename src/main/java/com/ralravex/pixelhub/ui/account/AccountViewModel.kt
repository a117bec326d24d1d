/*
 * Reads the user profile from private preferences once, when the view model is built, and passes
 * the repository's purchased and wishlisted lists straight through. It also holds which tab is
 * selected, starting on purchases.
 */
package com.ralravex.pixelhub.ui.account

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralravex.pixelhub.PixelHubApp
import com.ralravex.pixelhub.data.ProductRepository
import com.ralravex.pixelhub.model.Product
import com.ralravex.pixelhub.model.User

class AccountViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast throws ClassCastException unless the application object is a PixelHubApp.
     */
    private val repository: ProductRepository = (application as PixelHubApp).repository

    val purchasedProducts: LiveData<List<Product>> = repository.purchasedProducts
    val wishlistedProducts: LiveData<List<Product>> = repository.wishlistedProducts

    /**
     * The profile is loaded only here, at construction, so later preference writes do not reach
     * user.
     */
    private val _user = MutableLiveData(loadUser())
    val user: LiveData<User> = _user

    private val _activeTab = MutableLiveData(AccountTab.PURCHASES)
    val activeTab: LiveData<AccountTab> = _activeTab

    enum class AccountTab { PURCHASES, WISHLIST }

    fun setActiveTab(tab: AccountTab) { _activeTab.value = tab }

    private fun loadUser(): User {
        val prefs = getApplication<PixelHubApp>()
            .getSharedPreferences("pixelhub_user", Context.MODE_PRIVATE)
        // Absent keys fall back to defaults, and a missing member_since becomes the current time
        // at each load.
        return User(
            displayName = prefs.getString("display_name", "Pixel Explorer") ?: "Pixel Explorer",
            email = prefs.getString("email", "") ?: "",
            hasEmpirePass = prefs.getBoolean("has_empire_pass", false),
            memberSince = prefs.getLong("member_since", System.currentTimeMillis())
        )
    }
}
