/*
 * Builds one Room database and one ProductRepository per process and exposes the application
 * through instance, so code without a Context can reach both; it also starts the one-time seeding
 * of the sample products.
 */
package com.ralravex.pixelhub

import android.app.Application
import androidx.room.Room
import com.ralravex.pixelhub.data.AppDatabase
import com.ralravex.pixelhub.data.ProductRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PixelHubApp : Application() {

    /**
     * View models read it for DAOs the repository doesn't wrap, such as reviewDao; only onCreate
     * assigns it.
     */
    lateinit var database: AppDatabase
        private set

    lateinit var repository: ProductRepository
        private set

    override fun onCreate() {
        super.onCreate()
        // ProductRepository reads the database through instance, so both are set before it is built.
        instance = this
        database = Room.databaseBuilder(this, AppDatabase::class.java, "pixelhub.db").build()
        repository = ProductRepository(this)
        // The sample products are stored once, off the main thread.
        CoroutineScope(Dispatchers.IO).launch { repository.seedIfEmpty() }
    }

    companion object {
        /**
         * Reading it before Application.onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PixelHubApp
            private set
    }
}
