/*
 * Gives AccountFragment typed properties for the account screen's views. They are looked up by id
 * once, right after inflation, instead of through findViewById calls spread over the fragment.
 */
package com.ralravex.pixelhub.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ralravex.pixelhub.R

/** View binding for fragment_account, written by hand in the shape that Android's view binding generates. */
class FragmentAccountBinding private constructor(
    val root: View,
    val userName: TextView,
    val userEmail: TextView,
    val memberSince: TextView,
    val empirePassBadge: TextView,
    val btnPurchases: MaterialButton,
    val btnWishlist: MaterialButton,
    val emptyState: TextView,
    val accountRecycler: RecyclerView
) {
    companion object {
        /**
         * The layout is inflated with attachToParent false, so parent still supplies layout
         * params, and the root is added only when asked; with a null parent, true skips the add.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAccountBinding {
            val root = inflater.inflate(R.layout.fragment_account, parent, false)
            if (attachToParent) parent?.addView(root)
            // Arguments follow the constructor's order, so a new view needs a property and a
            // lookup in the same place.
            return FragmentAccountBinding(
                root,
                root.findViewById(R.id.userName),
                root.findViewById(R.id.userEmail),
                root.findViewById(R.id.memberSince),
                root.findViewById(R.id.empirePassBadge),
                root.findViewById(R.id.btnPurchases),
                root.findViewById(R.id.btnWishlist),
                root.findViewById(R.id.emptyState),
                root.findViewById(R.id.accountRecycler)
            )
        }
    }
}
