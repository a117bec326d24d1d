/*
 * Diff rules for product lists: a matching id marks the same row, and == between old and new
 * decides whether it needs redrawing.
 */
package com.ralravex.pixelhub.ui.home

import androidx.recyclerview.widget.DiffUtil
import com.ralravex.pixelhub.model.Product

class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem == newItem
}
