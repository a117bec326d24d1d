/*
 * Lists featured products as cards, filling name, description, price, category and rating from
 * each Product and reporting a tapped card to the caller's callback. New lists go through
 * ListAdapter's submitList and are diffed with ProductDiffCallback.
 */
package com.ralravex.pixelhub.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.pixelhub.R
import com.ralravex.pixelhub.model.Product

class FeaturedProductAdapter(
    private val onProductClick: (Product) -> Unit
) : ListAdapter<Product, FeaturedProductAdapter.FeaturedViewHolder>(ProductDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_featured, parent, false)
        return FeaturedViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeaturedViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class FeaturedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById(R.id.product_name)
        private val description: TextView = itemView.findViewById(R.id.product_description)
        private val price: TextView = itemView.findViewById(R.id.product_price)
        private val category: TextView = itemView.findViewById(R.id.product_category)
        private val rating: RatingBar = itemView.findViewById(R.id.product_rating)

        fun bind(product: Product) {
            name.text = product.name
            description.text = product.description
            // The price is passed as an argument to the price_format string resource, so its
            // display format is defined in resources rather than in code.
            price.text = itemView.context.getString(R.string.price_format, product.price)
            category.text = product.category
            rating.rating = product.rating
            // The listener is set again on each bind, so a recycled view reports the product it
            // now shows rather than one it showed earlier.
            itemView.setOnClickListener {
                onProductClick(product)
            }
        }
    }
}
