/*
 * Shows reviews as rows with reviewer name, star rating and comment. ListAdapter diffs each new
 * list with the nested ReviewDiffCallback, so only changed rows are bound again. Holders look up
 * their three views once and refill them on every bind.
 */
package com.ralravex.pixelhub.ui.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.pixelhub.R
import com.ralravex.pixelhub.model.Review

class ReviewAdapter : ListAdapter<Review, ReviewAdapter.ReviewViewHolder>(ReviewDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_review, parent, false)
        return ReviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner although it uses no adapter state; the view lookups happen once per holder, not per
     * bind.
     */
    inner class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userName: TextView = itemView.findViewById(R.id.review_user_name)
        private val rating: RatingBar = itemView.findViewById(R.id.review_rating)
        private val comment: TextView = itemView.findViewById(R.id.review_comment)

        /**
         * Every field is overwritten, so a recycled holder keeps nothing of its previous review.
         */
        fun bind(review: Review) {
            userName.text = review.userName
            rating.rating = review.rating
            comment.text = review.comment
        }
    }

    /**
     * The same id marks the same row, and == decides whether its content changed.
     */
    class ReviewDiffCallback : DiffUtil.ItemCallback<Review>() {
        override fun areItemsTheSame(oldItem: Review, newItem: Review): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Review, newItem: Review): Boolean = oldItem == newItem
    }
}
