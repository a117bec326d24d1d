/*
 * Shows categories as chips in a RecyclerView, marks one as checked and passes taps to the
 * caller's callback. A tap does not change the adapter's selection itself, so the caller must feed
 * the chosen category back through setSelectedCategory, which rebinds the affected chips.
 */
package com.ralravex.pixelhub.ui.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.ralravex.pixelhub.R
import com.ralravex.pixelhub.model.Category

class CategoryChipAdapter(
    private val onCategoryClick: (Category) -> Unit
) : ListAdapter<Category, CategoryChipAdapter.CategoryViewHolder>(CategoryDiffCallback()) {

    private var selectedCategory: Category? = null

    /**
     * Rebinds only the old and new selected positions instead of the whole list. indexOf returns
     * -1 for a category missing from currentList, and that position is skipped. Passing null just
     * unchecks the previous chip.
     */
    fun setSelectedCategory(category: Category?) {
        val oldSelected = selectedCategory
        selectedCategory = category
        if (oldSelected != null) {
            val oldIndex = currentList.indexOf(oldSelected)
            if (oldIndex >= 0) notifyItemChanged(oldIndex)
        }
        if (category != null) {
            val newIndex = currentList.indexOf(category)
            if (newIndex >= 0) notifyItemChanged(newIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val chip: Chip = itemView.findViewById(R.id.category_chip)

        fun bind(category: Category) {
            chip.text = category.displayName
            // The checked state is recomputed on every bind from the adapter's selection field,
            // which is why the holder is an inner class.
            chip.isChecked = (category == selectedCategory)
            chip.setOnClickListener {
                onCategoryClick(category)
            }
        }
    }

    class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
        /**
         * Items match by ordinal, so two categories with the same ordinal count as the same item
         * when lists are diffed.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.ordinal == newItem.ordinal
        }

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem == newItem
        }
    }
}
