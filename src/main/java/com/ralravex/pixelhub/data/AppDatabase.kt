/*
 * Room database with the products and reviews tables at schema version 1; Product.Converters maps
 * the column types Room can't store directly.
 */
package com.ralravex.pixelhub.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ralravex.pixelhub.model.Product
import com.ralravex.pixelhub.model.Review

@Database(entities = [Product::class, Review::class], version = 1, exportSchema = false)
@TypeConverters(Product.Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun productDao(): ProductDao
    abstract fun reviewDao(): ReviewDao
}
