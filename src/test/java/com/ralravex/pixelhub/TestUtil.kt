/*
 * Test helpers that drive a Robolectric activity while Room loads data on real background threads.
 * Every wait goes through waitUntil, which alternates running the paused main looper with short
 * real sleeps. await, tapItem and waitForText are polls built on it. startApp first clears the
 * cached view model factory, then builds the activity, then blocks until the product list is
 * loaded.
 */
package com.ralravex.pixelhub

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Room works on background threads and posts to the paused main looper: this runs the looper
 * in short steps until [done] holds.
 */
fun waitUntil(done: () -> Boolean) {
    // At most 300 rounds of 10 ms looper time plus a 10 ms real sleep, about six seconds before
    // failing.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        // Real sleep gives Room's background threads time to post their results.
        Thread.sleep(10)
    }
    throw AssertionError("condition not met in time")
}

/** Observes the LiveData until it holds a value that [done] accepts, and returns that value. */
fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
    // Observing keeps the LiveData active, so it loads and dispatches its value.
    val observer = Observer<T> {}
    observeForever(observer)
    try {
        // A null value counts as not done.
        waitUntil { value?.let(done) == true }
        return value!!
    } finally {
        removeObserver(observer)
    }
}

/** Starts MainActivity as the launcher does, once the sample products are stored. */
fun startApp(): MainActivity {
    // lifecycle 2.4 keeps the first Application in a static factory, while Robolectric makes a new
    // one for every test: drop it, so that view models get this test's app.
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    PixelHubApp.instance.repository.allProducts.await { it.size == 15 }
    return activity
}

/** Scrolls the list to the item and taps it, as a user does. */
fun tapItem(list: RecyclerView, position: Int) {
    list.scrollToPosition(position)
    // The holder stays null until the looper has run the layout for the scrolled position.
    waitUntil { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Waits until a shown view of the activity (a snackbar too) holds the text. */
fun waitForText(activity: Activity, text: String) = waitUntil {
    val found = ArrayList<View>()
    activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    // isShown skips views that exist but are hidden or under a hidden parent.
    found.any { it.isShown }
}
