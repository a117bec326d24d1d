/*
 * Streams the reviews of one product as LiveData that Room refreshes on table changes.
 */
package com.ralravex.pixelhub.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.ralravex.pixelhub.model.Review

@Dao
interface ReviewDao {
    @Query("SELECT * FROM reviews WHERE productId = :productId")
    fun getReviewsForProduct(productId: Long): LiveData<List<Review>>
}
