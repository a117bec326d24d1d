package com.ralravex.pixelhub.model

/**
 * createdAt defaults to construction time, evaluated separately for every instance.
 */
data class Review(
    val id: Long = 0,
    val productId: Long,
    val userName: String,
    val rating: Float,
    val comment: String,
    val createdAt: Long = System.currentTimeMillis()
)
