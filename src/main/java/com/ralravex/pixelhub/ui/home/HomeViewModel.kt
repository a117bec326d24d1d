/*
 * Holds product state for the whole activity: the repository's featured and trending streams,
 * passed through unchanged, and the product last chosen on any screen.
 */
package com.ralravex.pixelhub.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralravex.pixelhub.PixelHubApp
import com.ralravex.pixelhub.data.ProductRepository
import com.ralravex.pixelhub.model.Product

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast throws ClassCastException unless the running application is PixelHubApp; all view
     * models share its one repository.
     */
    private val repository: ProductRepository = (application as PixelHubApp).repository

    val featuredProducts: LiveData<List<Product>> = repository.featuredProducts
    val trendingProducts: LiveData<List<Product>> = repository.trendingProducts

    /**
     * Activity-scoped: the screens that open a product store it here, and the product screen
     * reads it.
     */
    private val _selectedProduct = MutableLiveData<Product?>()
    val selectedProduct: LiveData<Product?> = _selectedProduct

    /**
     * setValue must run on the main thread, and observers get only the latest product.
     */
    fun selectProduct(product: Product) {
        _selectedProduct.value = product
    }
}
