/*
 * Typed access to every view of the product screen. These are the detail texts, the RatingBar, the
 * cart, buy and wishlist buttons, and the reviews container with its list. The product fragment
 * fills and toggles them without looking anything up itself.
 */
package com.ralravex.pixelhub.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ralravex.pixelhub.R

/** View binding for fragment_product, written by hand in the shape that Android's view binding generates. */
class FragmentProductBinding private constructor(
    val root: View,
    val productName: TextView,
    val productDescription: TextView,
    val productPrice: TextView,
    val productCategory: TextView,
    val productCreator: TextView,
    val productRating: RatingBar,
    val productReviewCount: TextView,
    val btnAddToCart: MaterialButton,
    val btnBuy: MaterialButton,
    val btnWishlist: MaterialButton,
    val reviewsSection: LinearLayout,
    val reviewsRecycler: RecyclerView
) {
    companion object {
        /**
         * Passing false to the inflater and adding the root afterwards matches the attach flag of
         * generated bindings, and a null parent simply skips the add.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProductBinding {
            val root = inflater.inflate(R.layout.fragment_product, parent, false)
            if (attachToParent) parent?.addView(root)
            // The lookup order must track the constructor's parameter order, since the arguments
            // are positional; a swap between two views of the same type would compile and bind the
            // wrong one.
            return FragmentProductBinding(
                root,
                root.findViewById(R.id.productName),
                root.findViewById(R.id.productDescription),
                root.findViewById(R.id.productPrice),
                root.findViewById(R.id.productCategory),
                root.findViewById(R.id.productCreator),
                root.findViewById(R.id.productRating),
                root.findViewById(R.id.productReviewCount),
                root.findViewById(R.id.btnAddToCart),
                root.findViewById(R.id.btnBuy),
                root.findViewById(R.id.btnWishlist),
                root.findViewById(R.id.reviewsSection),
                root.findViewById(R.id.reviewsRecycler)
            )
        }
    }
}
