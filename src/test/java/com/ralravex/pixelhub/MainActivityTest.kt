/*
 * Checks the launch state. Home is the start destination and the bottom bar lists Home, Browse and
 * Account in that order. A second seedIfEmpty call after the app's own seeding still leaves
 * exactly 15 products.
 */
package com.ralravex.pixelhub

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnHomeWithTheBottomBarAndSeedsTheSamplesOnce() {
        val activity = startApp()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.nav_home, navHost.navController.currentDestination?.id)
        val bottomBar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Titles are read in menu order, so reordering the menu breaks this check.
        assertEquals(listOf("Home", "Browse", "Account"), (0 until bottomBar.menu.size()).map { bottomBar.menu.getItem(it).title.toString() })

        val repository = PixelHubApp.instance.repository
        // The count of 15 after this extra call shows that seeding doesn't add the samples twice.
        runBlocking { repository.seedIfEmpty() }
        assertEquals(15, runBlocking { repository.getProductCount() })
    }
}
