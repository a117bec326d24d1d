/*
 * Plain user profile holder that is not a Room entity; every field has a default, so User() builds
 * a placeholder profile.
 */
package com.ralravex.pixelhub.model

data class User(
    val id: String = "",
    val displayName: String = "Pixel Explorer",
    val email: String = "",
    val avatarPath: String? = null,
    val purchaseCount: Int = 0,
    val wishlistCount: Int = 0,
    val isPro: Boolean = false,
    val hasEmpirePass: Boolean = false,
    val memberSince: Long = System.currentTimeMillis()
)
