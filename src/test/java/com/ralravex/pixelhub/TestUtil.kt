package com.ralravex.pixelhub

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Room works on background threads and posts to the paused main looper: this runs the looper
 * in short steps until [done] holds.
 */
fun waitUntil(done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met in time")
}

/** Observes the LiveData until it holds a value that [done] accepts, and returns that value. */
fun <T> LiveData<T>.await(done: (T) -> Boolean = { true }): T {
    val observer = Observer<T> {}
    observeForever(observer)
    try {
        waitUntil { value?.let(done) == true }
        return value!!
    } finally {
        removeObserver(observer)
    }
}

/** Starts MainActivity as the launcher does, once the sample products are stored. */
fun startApp(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    PixelHubApp.instance.repository.allProducts.await { it.size == 15 }
    return activity
}
