/*
 * Typed access to the browse screen's views: the category chip list, the product grid and the
 * empty-state text, found by id once after inflation.
 */
package com.ralravex.pixelhub.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.pixelhub.R

/** View binding for fragment_browse, written by hand in the shape that Android's view binding generates. */
class FragmentBrowseBinding private constructor(
    val root: View,
    val categoryRecycler: RecyclerView,
    val productRecycler: RecyclerView,
    val emptyState: TextView
) {
    companion object {
        /**
         * Inflated without attaching; the root is added to parent only when attachToParent is true
         * and parent isn't null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBrowseBinding {
            val root = inflater.inflate(R.layout.fragment_browse, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentBrowseBinding(
                root,
                root.findViewById(R.id.categoryRecycler),
                root.findViewById(R.id.productRecycler),
                root.findViewById(R.id.emptyState)
            )
        }
    }
}
