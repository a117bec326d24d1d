/*
 * Typed access to the home screen's two lists, featured and trending, looked up once by id so
 * HomeFragment never searches the tree itself.
 */
package com.ralravex.pixelhub.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.pixelhub.R

/** View binding for fragment_home, written by hand in the shape that Android's view binding generates. */
class FragmentHomeBinding private constructor(
    val root: View,
    val featuredRecycler: RecyclerView,
    val trendingRecycler: RecyclerView
) {
    companion object {
        /**
         * Inflates against parent for layout params, but attaches only on request.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
            val root = inflater.inflate(R.layout.fragment_home, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentHomeBinding(
                root,
                root.findViewById(R.id.featuredRecycler),
                root.findViewById(R.id.trendingRecycler)
            )
        }
    }
}
