/*
 * Hosts the app's screens: the layout's NavHostFragment runs the navigation graph, and the bottom
 * bar is tied to its NavController so that picking an item opens the destination with the same id.
 */
package com.ralravex.pixelhub

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The cast fails unless the layout holds a NavHostFragment under nav_host_fragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setupWithNavController(navHost.navController)
    }
}
