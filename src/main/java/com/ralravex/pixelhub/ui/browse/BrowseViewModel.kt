/*
 * Holds the browse screen's state. A selected category drives, through switchMap, which repository
 * product list the screen observes. Separate LiveData carry the chosen product and a one-shot
 * wishlist result. The UI changes values through the select and clear methods and observes the
 * exposed read-only LiveData, while wishlist toggles are written through the repository inside
 * viewModelScope.
 */
package com.ralravex.pixelhub.ui.browse

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ralravex.pixelhub.PixelHubApp
import com.ralravex.pixelhub.data.ProductRepository
import com.ralravex.pixelhub.model.Category
import com.ralravex.pixelhub.model.Product
import kotlinx.coroutines.launch

class BrowseViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: ProductRepository =
        (application as PixelHubApp).repository

    val categories: List<Category> = Category.ALL

    val allProducts: LiveData<List<Product>> = repository.allProducts

    private val _selectedCategory = MutableLiveData<Category?>(null)
    val selectedCategory: LiveData<Category?> = _selectedCategory

    /**
     * Re-subscribes each time the selected category changes. The initial null value means the list
     * starts as every product. The repository is queried by the category's displayName rather than
     * by the category object.
     */
    val filteredProducts: LiveData<List<Product>> = _selectedCategory.switchMap { category ->
        if (category != null) {
            repository.getProductsByCategory(category.displayName)
        } else {
            repository.allProducts
        }
    }

    private val _selectedProduct = MutableLiveData<Product?>()
    val selectedProduct: LiveData<Product?> = _selectedProduct

    private val _wishlistEvent = MutableLiveData<Boolean?>()
    val wishlistEvent: LiveData<Boolean?> = _wishlistEvent

    fun selectCategory(category: Category?) {
        _selectedCategory.value = category
    }
    fun setCategory(category: Category?) { _selectedCategory.value = category }

    fun selectProduct(product: Product) {
        _selectedProduct.value = product
    }

    fun clearSelectedProduct() {
        _selectedProduct.value = null
    }

    fun toggleWishlist(product: Product) {
        val updated = product.copy(
            isWishlisted = !product.isWishlisted,
            updatedAt = System.currentTimeMillis()
        )
        // The event carries the new wishlisted state and is set before the repository write even
        // starts, so observers react at once. After clearWishlistEvent, observers see null instead
        // of the last result.
        _wishlistEvent.value = updated.isWishlisted
        viewModelScope.launch {
            repository.updateProduct(updated)
        }
    }

    fun clearWishlistEvent() {
        _wishlistEvent.value = null
    }
}
