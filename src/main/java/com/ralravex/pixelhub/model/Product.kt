/*
 * Room entity for a catalog product in the products table. Category is kept as plain text and tags
 * as one comma-joined string, which the nested converters can turn back into a list.
 */
package com.ralravex.pixelhub.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter

/**
 * An id of 0 lets Room assign a new key on insert, and both timestamps default to the moment of
 * construction.
 */
@Entity(tableName = "products")
data class Product(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val description: String,
    val price: Double,
    val category: String,
    val appSource: String = "",
    val thumbnailPath: String? = null,
    val isPurchased: Boolean = false,
    val isFeatured: Boolean = false,
    val isTrending: Boolean = false,
    val isWishlisted: Boolean = false,
    val rating: Float = 0f,
    val reviewCount: Int = 0,
    val creatorName: String = "",
    val tags: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
) {
    class Converters {
        /**
         * A null stored timestamp is read back as the current time, so this never yields null.
         */
        @TypeConverter
        fun fromTimestamp(value: Long?): Long = value ?: System.currentTimeMillis()
        @TypeConverter
        fun toTimestamp(value: Long): Long = value
        @TypeConverter
        fun fromTagList(value: List<String>): String = value.joinToString(",")
        /**
         * Splitting "a,b" gives [a, b]; empty text gives an empty list rather than one blank tag.
         */
        @TypeConverter
        fun toTagList(value: String): List<String> = if (value.isEmpty()) emptyList() else value.split(",")
    }
}
