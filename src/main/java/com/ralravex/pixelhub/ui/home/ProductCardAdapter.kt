/*
 * Draws products as cards with name, formatted price and category. ListAdapter diffs each
 * submitted list with ProductDiffCallback and takes items out of that list by position. A tap
 * hands the bound product to the callback that the owning screen supplied.
 */
package com.ralravex.pixelhub.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.pixelhub.R
import com.ralravex.pixelhub.model.Product

class ProductCardAdapter(
    private val onProductClick: (Product) -> Unit
) : ListAdapter<Product, ProductCardAdapter.ProductCardViewHolder>(ProductDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_card, parent, false)
        return ProductCardViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner so the holder can call the adapter's onProductClick.
     */
    inner class ProductCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById(R.id.product_name)
        private val price: TextView = itemView.findViewById(R.id.product_price)
        private val category: TextView = itemView.findViewById(R.id.product_category)

        fun bind(product: Product) {
            name.text = product.name
            price.text = itemView.context.getString(R.string.price_format, product.price)
            category.text = product.category
            // The listener is set again on every bind, so a recycled card reports the product it
            // now shows, not the one it first held.
            itemView.setOnClickListener { onProductClick(product) }
        }
    }
}
