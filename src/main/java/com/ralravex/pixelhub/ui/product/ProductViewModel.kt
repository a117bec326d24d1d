/*
 * Backs the product screen. It holds the shown product, streams that product's reviews and applies
 * wishlist and purchase changes. Every change goes through save, which updates the in-memory
 * product first so the screen redraws at once, then writes it in viewModelScope. Purchase outcomes
 * are one-shot events that the screen clears after showing them.
 */
package com.ralravex.pixelhub.ui.product

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ralravex.pixelhub.PixelHubApp
import com.ralravex.pixelhub.data.ProductRepository
import com.ralravex.pixelhub.model.Product
import com.ralravex.pixelhub.model.Review
import kotlinx.coroutines.launch

class ProductViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: ProductRepository = (application as PixelHubApp).repository
    private val reviewDao = (application as PixelHubApp).database.reviewDao()

    private val _product = MutableLiveData<Product?>()
    val product: LiveData<Product?> = _product

    /** The stored reviews of the shown product, queried again only when another product is shown. */
    val reviews: LiveData<List<Review>> = _product.map { it!!.id }.distinctUntilChanged()
        .switchMap { reviewDao.getReviewsForProduct(it) }

    /**
     * Null means no pending result; a value stays until clearPurchaseEvent, so a new observer sees
     * an uncleared result again.
     */
    private val _purchaseEvent = MutableLiveData<PurchaseResult?>()
    val purchaseEvent: LiveData<PurchaseResult?> = _purchaseEvent

    /**
     * ComingSoon carries no data, so it is an object; Success and Error are data classes and
     * compare by value.
     */
    sealed class PurchaseResult {
        object ComingSoon : PurchaseResult()
        data class Success(val productName: String) : PurchaseResult()
        data class Error(val message: String) : PurchaseResult()
    }

    fun setProduct(product: Product) {
        _product.value = product
    }

    fun toggleWishlist() {
        // Before setProduct there is nothing to change; the copy flips the flag and stamps
        // updatedAt in epoch milliseconds.
        val product = _product.value ?: return
        save(product.copy(isWishlisted = !product.isWishlisted, updatedAt = System.currentTimeMillis()))
    }

    /**
     * The app has no payment service, so nothing priced above 0 is granted: it answers ComingSoon.
     * A free product is stored as purchased.
     */
    fun purchase() {
        // Without a product nothing is posted, and purchaseEvent keeps its previous value.
        val product = _product.value ?: return
        // The already-purchased check comes first, so a purchased product priced 1.99 gets Error,
        // not ComingSoon.
        _purchaseEvent.value = when {
            product.isPurchased -> PurchaseResult.Error("${product.name} is already purchased")
            product.price > 0 -> PurchaseResult.ComingSoon
            else -> {
                save(product.copy(isPurchased = true, updatedAt = System.currentTimeMillis()))
                PurchaseResult.Success(product.name)
            }
        }
    }

    fun clearPurchaseEvent() {
        _purchaseEvent.value = null
    }

    /**
     * Both the screen and the write get the same copy; the write is launched without waiting, so
     * the stored row catches up shortly after.
     */
    private fun save(product: Product) {
        _product.value = product
        viewModelScope.launch { repository.updateProduct(product) }
    }
}
