/*
 * Product ids go into one string set as decimal text; addToCart extends the set and isInCart
 * checks membership, both reading the same file and key.
 */
package com.ralravex.pixelhub.util

import android.content.Context

/** Keeps the ids of the products added to the cart in the app's SharedPreferences. */
object CartManager {
    private const val PREFS_NAME = "pixelhub_cart"
    private const val KEY_PRODUCT_IDS = "product_ids"

    fun addToCart(context: Context, productId: Long) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // + builds a new set instead of changing the one returned, which SharedPreferences
        // forbids; an id already present leaves the set as it was.
        val ids = prefs.getStringSet(KEY_PRODUCT_IDS, emptySet()).orEmpty() + productId.toString()
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // isInCart sees the id right away.
        prefs.edit().putStringSet(KEY_PRODUCT_IDS, ids).apply()
    }

    fun isInCart(context: Context, productId: Long): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getStringSet(KEY_PRODUCT_IDS, emptySet()).orEmpty().contains(productId.toString())
}
