/*
 * Launches the app in the test runner and prints the visible text of its first screen. It first
 * waits until the trending list has rows, because the products reach the screen only after seeding
 * and the LiveData query.
 */
package com.ralravex.pixelhub

import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start here: MainActivity launched by Robolectric on the real PixelHubApp, then the
 * text that its screen shows is printed. Not part of the test suite: `mvn test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {

    @Test
    fun launch() {
        val activity = startApp()
        // Printing at once would show empty lists, since rows appear only after the data arrives.
        waitUntil { activity.findViewById<RecyclerView>(R.id.trendingRecycler).childCount > 0 }
        println("=== PixelHub, as MainActivity shows it ===")
        printShown(activity.window.decorView)
    }

    /**
     * Depth-first walk that skips hidden views with their subtrees. Buttons print through the
     * TextView case, since Button extends TextView, and the RatingBar prints its value because it
     * has no text.
     */
    private fun printShown(view: View) {
        if (!view.isShown) return
        when (view) {
            is TextView -> if (view.text.isNotBlank()) println(view.text)
            is RatingBar -> println("rating ${view.rating}")
            is ViewGroup -> (0 until view.childCount).forEach { printShown(view.getChildAt(it)) }
        }
    }
}
