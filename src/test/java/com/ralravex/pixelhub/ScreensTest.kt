/*
 * Drives the real screens through MainActivity: the home lists, the browse chips and empty state,
 * the product screen's details, reviews, cart, buy and wishlist, ProductViewModel's purchase
 * rules, and the account profile and lists. The extension helpers switch tabs, find views, read
 * the current destination and open a trending product. Data comes from background work, so each
 * step waits on a condition before acting.
 */
package com.ralravex.pixelhub

import android.content.Context
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.ralravex.pixelhub.model.Product
import com.ralravex.pixelhub.ui.product.ProductViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * A getter, so each use reaches the repository of the application running the current test.
     */
    private val repository get() = PixelHubApp.instance.repository

    /**
     * The bar is tied to the NavController, so choosing an item navigates to the destination with
     * the same id.
     */
    private fun MainActivity.open(destination: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = destination
    }

    /**
     * Waits first, because a screen's views exist only after its navigation has run.
     */
    private fun MainActivity.list(id: Int): RecyclerView {
        waitUntil { findViewById<RecyclerView>(id) != null }
        return findViewById(id)
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    /**
     * Goes through the dispatcher, so the navigation back stack handles it like a real back press.
     */
    private fun MainActivity.back() = onBackPressedDispatcher.onBackPressed()

    /** Opens a product from Home's trending list. */
    private fun MainActivity.openTrending(position: Int) {
        // Needs Home to be current and the trending list to hold more than position items before
        // tapping; position 9 therefore waits for a tenth item.
        waitUntil { destination() == R.id.nav_home && list(R.id.trendingRecycler).adapter?.itemCount ?: 0 > position }
        tapItem(list(R.id.trendingRecycler), position)
        waitUntil { destination() == R.id.nav_product }
    }

    /**
     * single throws unless exactly one stored product has the name, so a duplicate also fails the
     * test.
     */
    private fun stored(name: String) = repository.allProducts.await().single { it.name == name }

    @Test
    fun homeShowsFeaturedAndTrendingAndOpensAProduct() {
        val activity = startApp()
        // Seven featured and nine trending products are expected, and featured position 1 is
        // expected to be the sprite sheet.
        waitUntil { activity.list(R.id.featuredRecycler).adapter?.itemCount == 7 && activity.list(R.id.trendingRecycler).adapter?.itemCount == 9 }
        tapItem(activity.list(R.id.featuredRecycler), 1)
        waitUntil { activity.destination() == R.id.nav_product }
        waitForText(activity, "Pixel Warrior Sprite Sheet")
    }

    @Test
    fun browseFiltersByCategoryShowsTheEmptyStateAndOpensAProduct() {
        val activity = startApp()
        activity.open(R.id.nav_browse)
        val grid = activity.list(R.id.productRecycler)
        val chips = activity.list(R.id.categoryRecycler)
        // findViewHolderForAdapterPosition returns null until that chip is laid out, so the wait
        // covers layout as well as data.
        waitUntil { grid.adapter?.itemCount == 15 && chips.findViewHolderForAdapterPosition(1) != null }
        val stickers = chips.findViewHolderForAdapterPosition(1)!!.itemView as Chip
        assertEquals("Stickers", stickers.text)
        stickers.performClick()
        waitUntil { grid.adapter?.itemCount == 2 }
        assertTrue(stickers.isChecked)
        // Tapping a checked chip again clears the filter, bringing back all 15.
        stickers.performClick()
        waitUntil { grid.adapter?.itemCount == 15 && !stickers.isChecked }

        // Deleting the two Pixel Art rows leaves the category the first chip selects with no
        // products, so the empty text shows and the grid hides.
        repository.getProductsByCategory("Pixel Art").await().forEach { runBlocking { repository.deleteProduct(it) } }
        tapItem(chips, 0)
        waitUntil { activity.findViewById<View>(R.id.emptyState).isShown }
        assertFalse(grid.isShown)

        // Unchecking restores the full grid, now 15 − 2 = 13 rows.
        tapItem(chips, 0)
        waitUntil { grid.adapter?.itemCount == 13 }
        tapItem(grid, 0)
        waitUntil { activity.destination() == R.id.nav_product }
        assertEquals("Neon City Wallpaper Pack", activity.text(R.id.productName))
    }

    @Test
    fun productScreenShowsDetailsAndReviewsAndTakesCartBuyAndWishlist() {
        val activity = startApp()
        // Stored after launch as trending with price 0.0, so buying it succeeds.
        val freeId = runBlocking {
            repository.insertProduct(Product(name = "Free Pixel Pack", description = "Ten free tiles", price = 0.0, category = "Pixel Art", isTrending = true))
        }
        // ReviewDao only reads, so the two reviews are written with raw SQL on Room's writable
        // database; the bind arguments follow the column list.
        val db = PixelHubApp.instance.database.openHelper.writableDatabase
        listOf("Ada", "Lin").forEach {
            db.execSQL("INSERT INTO reviews (productId, userName, rating, comment, createdAt) VALUES (?, ?, ?, ?, ?)", arrayOf(freeId, it, 5f, "Neat", 0L))
        }
        // The first trending product is paid, priced $1.99, and stores its own rating and review
        // count.
        activity.openTrending(0)
        waitForText(activity, "Neon City Wallpaper Pack")
        assertEquals(
            listOf("5 cyberpunk-themed wallpapers in 4K resolution with neon glow effects", "$1.99", "Wallpapers", "NeonArtist", "42 reviews", "Add to cart"),
            listOf(R.id.productDescription, R.id.productPrice, R.id.productCategory, R.id.productCreator, R.id.productReviewCount, R.id.btnAddToCart).map { activity.text(it) }
        )
        assertEquals(4.7f, activity.findViewById<RatingBar>(R.id.productRating).rating, 0.01f)
        // Hidden because no review rows exist for this product, even though its stored count reads
        // 42.
        assertFalse(activity.findViewById<View>(R.id.reviewsSection).isShown)

        activity.findViewById<View>(R.id.btnAddToCart).performClick()
        waitForText(activity, "Added to cart")
        activity.findViewById<View>(R.id.btnBuy).performClick()
        waitForText(activity, "Purchases are coming soon")
        val wishlist = activity.findViewById<MaterialButton>(R.id.btnWishlist)
        // createdFromResId names the drawable the icon came from, so the icon shows the wishlist
        // state.
        assertEquals(R.drawable.ic_wishlist_outline, shadowOf(wishlist.icon).createdFromResId)
        wishlist.performClick()
        waitUntil { shadowOf(wishlist.icon).createdFromResId == R.drawable.ic_wishlist_filled }
        // The write runs in viewModelScope, so the stored row is polled until the flag shows.
        waitUntil { stored("Neon City Wallpaper Pack").isWishlisted }
        assertFalse(stored("Neon City Wallpaper Pack").isPurchased)

        // Reopening the same product reads the cart again, so the button now says In cart.
        activity.back()
        activity.openTrending(0)
        waitUntil { activity.text(R.id.btnAddToCart) == "In cart" }

        activity.back()
        // Position 9 is the tenth trending item: the nine samples are expected first and the
        // inserted free pack last.
        activity.openTrending(9)
        waitForText(activity, "Free Pixel Pack")
        waitUntil { activity.list(R.id.reviewsRecycler).adapter?.itemCount == 2 && activity.findViewById<View>(R.id.reviewsSection).isShown }
        // The first buy of the free product succeeds, and the second meets the already-purchased
        // check, which comes before the price check.
        activity.findViewById<View>(R.id.btnBuy).performClick()
        waitForText(activity, "Free Pixel Pack is yours")
        activity.findViewById<View>(R.id.btnBuy).performClick()
        waitForText(activity, "Free Pixel Pack is already purchased")
    }

    @Test
    fun purchaseAnswersComingSoonForPaidGrantsFreeOnceAndNothingWithoutAProduct() {
        // Built directly, without a screen, so purchaseEvent can be read right after each call;
        // the first stored sample is expected to cost more than 0.
        val paid = repository.allProducts.await { it.size == 15 }.first()
        val viewModel = ProductViewModel(PixelHubApp.instance)
        // No product set yet, so purchase returns early and the event stays null.
        viewModel.purchase()
        assertNull(viewModel.purchaseEvent.value)

        viewModel.setProduct(paid)
        viewModel.purchase()
        assertEquals(ProductViewModel.PurchaseResult.ComingSoon, viewModel.purchaseEvent.value)

        // id = 0 and a new name make a separate free row instead of replacing the paid one by key.
        val freeId = runBlocking { repository.insertProduct(paid.copy(id = 0, name = "Free Pack", price = 0.0)) }
        viewModel.setProduct(runBlocking { repository.getProductById(freeId) }!!)
        viewModel.purchase()
        assertEquals(ProductViewModel.PurchaseResult.Success("Free Pack"), viewModel.purchaseEvent.value)
        // Success is posted at once, but the stored flag is written in viewModelScope, so the row
        // is polled.
        waitUntil { runBlocking { repository.getProductById(freeId) }!!.isPurchased }
        viewModel.purchase()
        assertTrue(viewModel.purchaseEvent.value is ProductViewModel.PurchaseResult.Error)
        // ComingSoon never changes the stored paid product.
        assertFalse(runBlocking { repository.getProductById(paid.id) }!!.isPurchased)
    }

    @Test
    fun accountShowsTheProfileAndListsPurchasesAndWishlist() {
        // Committed synchronously before launch, so the account screen's first load reads this
        // profile.
        val prefs = PixelHubApp.instance.getSharedPreferences("pixelhub_user", Context.MODE_PRIVATE)
        prefs.edit().putString("display_name", "Ada").putString("email", "ada@example.com").putBoolean("has_empire_pass", true).commit()
        val activity = startApp()
        // Wishlists the first two trending products, leaving purchases empty and two rows on the
        // wishlist tab.
        for (position in 0..1) {
            activity.openTrending(position)
            activity.findViewById<View>(R.id.btnWishlist).performClick()
            activity.back()
        }

        activity.open(R.id.nav_account)
        // The purchases tab is expected first, with its empty text.
        waitForText(activity, "No purchases yet")
        assertEquals(listOf("Ada", "ada@example.com"), listOf(activity.text(R.id.userName), activity.text(R.id.userEmail)))
        assertTrue(activity.findViewById<View>(R.id.empirePassBadge).isShown)
        activity.findViewById<View>(R.id.btnWishlist).performClick()
        waitUntil { activity.list(R.id.accountRecycler).adapter?.itemCount == 2 }
        assertFalse(activity.findViewById<View>(R.id.emptyState).isShown)

        // Leaving Account and opening it again draws the profile anew, and with no email stored
        // the fallback text is expected.
        prefs.edit().remove("email").commit()
        activity.open(R.id.nav_home)
        activity.open(R.id.nav_account)
        waitForText(activity, "No email set")
    }
}
