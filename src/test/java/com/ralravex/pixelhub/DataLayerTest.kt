/*
 * Tests the data layer through the app's repository under Robolectric. They check the filtered
 * streams and the search against the 15 seeded samples, and the insert, update, delete and lookup
 * calls. They also check that seedIfEmpty fills only an empty table, and they test the converters
 * and the Category lookups. Each test reaches the repository through PixelHubApp.instance, set
 * when the runner starts the application.
 */
package com.ralravex.pixelhub

import com.ralravex.pixelhub.model.Category
import com.ralravex.pixelhub.model.Product
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val repository get() = PixelHubApp.instance.repository

    /**
     * Exactly 15 rows is the condition because seeding runs on a background coroutine started in
     * onCreate, so the table can still be empty when a test begins.
     */
    private fun seeded() = repository.allProducts.await { it.size == 15 }

    /**
     * runBlocking lets plain assertions use the repository's count.
     */
    private fun count() = runBlocking { repository.getProductCount() }

    @Test
    fun streamsAndQueriesSelectTheirProducts() {
        val products = seeded()
        // These sizes come from the stored sample set, so changing the samples means changing
        // these numbers.
        assertEquals(7, repository.featuredProducts.await().size)
        assertEquals(9, repository.trendingProducts.await().size)
        assertEquals(2, repository.getProductsByCategory("Pixel Art").await().size)
        assertEquals(4, repository.getProductsByAppSource("PixelForge").await().size)
        // "tileset" names three, "glow" stands in one description only, "twitch" in a description and in tags only
        assertEquals(
            listOf(3, 1, 2, 0),
            listOf("tileset", "glow", "twitch", "no such thing").map { repository.searchProducts(it).await().size }
        )

        // Two different rows change, so each stream should then hold exactly its one product.
        runBlocking {
            repository.updateProduct(products[0].copy(isPurchased = true))
            repository.updateProduct(products[1].copy(isWishlisted = true))
        }
        // The condition of one row skips any earlier emission taken before the update landed.
        assertEquals(products[0].id, repository.purchasedProducts.await { it.size == 1 }.single().id)
        assertEquals(products[1].id, repository.wishlistedProducts.await { it.size == 1 }.single().id)
    }

    @Test
    fun writesReadsAndSeedingOnlyAnEmptyTable() = runBlocking {
        val products = seeded()
        // 15 seeded rows plus this one plus the two below give the 18 checked next.
        val id = repository.insertProduct(Product(name = "Glyph Pack", description = "", price = 1.0, category = "Fonts"))
        repository.insertProducts(listOf(Product(name = "A", description = "", price = 1.0, category = "Fonts"), Product(name = "B", description = "", price = 1.0, category = "Fonts")))
        assertEquals(18, count())
        repository.updateProduct(repository.getProductById(id)!!.copy(name = "Glyph Pack 2"))
        assertEquals("Glyph Pack 2", repository.getProductById(id)?.name)
        repository.deleteProduct(repository.getProductById(id)!!)
        assertNull(repository.getProductById(id))
        // An id that was never stored also yields null rather than throwing.
        assertNull(repository.getProductById(9999))

        // The table isn't empty, so this call must add nothing.
        repository.seedIfEmpty()
        // Still 17 after the delete and the seeding call. The loop then deletes the seeded list
        // plus the 17 rows streamed now, and deleting a row already gone changes nothing.
        assertEquals(17, count())
        (products + repository.allProducts.await { it.size == 17 }).forEach { repository.deleteProduct(it) }
        assertEquals(0, count())
        // Only now, with 0 rows, does seeding store the 15 samples again.
        repository.seedIfEmpty()
        assertEquals(15, count())
    }

    @Test
    fun convertersAndCategoryLookupsFollowTheirRules() {
        val converters = Product.Converters()
        val before = System.currentTimeMillis()
        // A null timestamp becomes the current time, so it is at least the time taken before the
        // call; a real value passes through.
        assertTrue(converters.fromTimestamp(null) >= before)
        assertEquals(5L, converters.fromTimestamp(5L))
        // An empty string gives an empty list, not one empty tag; the round trip keeps order.
        assertEquals(emptyList<String>(), converters.toTagList(""))
        assertEquals(listOf("pixel", "retro"), converters.toTagList(converters.fromTagList(listOf("pixel", "retro"))))

        // The name lookup ignores case, and an unknown name gives null.
        assertEquals(Category.PIXEL_ART, Category.fromDisplayName("pIXEL aRT"))
        assertNull(Category.fromDisplayName("Nope"))
        // -1, which no enum ordinal can be, gives PIXEL_ART, and so does 8.
        assertEquals(listOf(Category.STICKERS, Category.PIXEL_ART, Category.PIXEL_ART), listOf(1, 8, -1).map { Category.fromOrdinal(it) })
        // allNames follows the enum's declaration order.
        assertEquals(Category.entries.map { it.displayName }, Category.allNames())
    }
}
