/*
 * Room access to the products table. The list queries return LiveData that Room runs again and
 * emits again whenever the table changes. The single-row reads, the count and the writes are
 * blocking calls, and Room throws if they run on the main thread, because the builder never allows
 * main-thread queries.
 */
package com.ralravex.pixelhub.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ralravex.pixelhub.model.Product

@Dao
interface ProductDao {
    @Query("SELECT * FROM products")
    fun getAllProducts(): LiveData<List<Product>>

    /**
     * Room stores Boolean columns as 0 or 1, so = 1 selects the true rows, and the three flag
     * queries below filter the same way.
     */
    @Query("SELECT * FROM products WHERE isFeatured = 1")
    fun getFeaturedProducts(): LiveData<List<Product>>

    @Query("SELECT * FROM products WHERE isTrending = 1")
    fun getTrendingProducts(): LiveData<List<Product>>

    @Query("SELECT * FROM products WHERE isPurchased = 1")
    fun getPurchasedProducts(): LiveData<List<Product>>

    @Query("SELECT * FROM products WHERE isWishlisted = 1")
    fun getWishlistedProducts(): LiveData<List<Product>>

    @Query("SELECT * FROM products WHERE category = :category")
    fun getProductsByCategory(category: String): LiveData<List<Product>>

    @Query("SELECT * FROM products WHERE appSource = :appSource")
    fun getProductsByAppSource(appSource: String): LiveData<List<Product>>

    /**
     * The term is wrapped in % on both sides, so it matches anywhere in name, description or the
     * stored tags text; SQLite's LIKE ignores case for ASCII letters, and % or _ inside the term
     * act as wildcards.
     */
    @Query("SELECT * FROM products WHERE name LIKE '%' || :query || '%' OR description LIKE '%' || :query || '%' OR tags LIKE '%' || :query || '%'")
    fun searchProducts(query: String): LiveData<List<Product>>

    /**
     * REPLACE deletes any row with the same primary key before inserting, so an existing id is
     * overwritten; the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProduct(product: Product): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProducts(products: List<Product>)

    /**
     * Matches by primary key; a product whose id isn't stored changes nothing.
     */
    @Update
    fun updateProduct(product: Product)

    @Delete
    fun deleteProduct(product: Product)

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM products WHERE id = :id")
    fun getProductById(id: Long): Product?

    @Query("SELECT COUNT(*) FROM products")
    fun getProductCount(): Int
}
