/*
 * Wraps the product DAO taken from PixelHubApp.instance: it passes the DAO's observable queries
 * through unchanged, runs each one-shot write or lookup on the IO dispatcher, and can fill an
 * empty table with a fixed catalogue. Callers observe the LiveData fields directly and call the
 * suspend methods from a coroutine. seedIfEmpty checks the row count first, so calling it more
 * than once adds nothing after the first successful seed.
 */
package com.ralravex.pixelhub.data

import android.content.Context
import androidx.lifecycle.LiveData
import com.ralravex.pixelhub.PixelHubApp
import com.ralravex.pixelhub.model.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductRepository(context: Context) {

    /**
     * The DAO is resolved once, when the repository is constructed, so PixelHubApp.instance and
     * its database must already be initialized by then. The constructor's context argument plays
     * no part in this lookup.
     */
    private val dao = PixelHubApp.instance.database.productDao()

    /**
     * Each query result is fetched once, at construction, and every observer of this repository
     * shares the same object. Obtaining these values involves no withContext, so it runs on the
     * thread that builds the repository.
     */
    val allProducts: LiveData<List<Product>> = dao.getAllProducts()
    val featuredProducts: LiveData<List<Product>> = dao.getFeaturedProducts()
    val trendingProducts: LiveData<List<Product>> = dao.getTrendingProducts()
    val purchasedProducts: LiveData<List<Product>> = dao.getPurchasedProducts()
    val wishlistedProducts: LiveData<List<Product>> = dao.getWishlistedProducts()

    /**
     * These return whatever the DAO returns for the argument, without a dispatcher switch. Each
     * call makes a fresh DAO call, so a screen should keep the returned value rather than call
     * again for the same argument.
     */
    fun getProductsByCategory(category: String) = dao.getProductsByCategory(category)
    fun getProductsByAppSource(appSource: String) = dao.getProductsByAppSource(appSource)
    fun searchProducts(query: String) = dao.searchProducts(query)

    /**
     * No return type is declared here, so the result of dao.insertProduct is passed back to the
     * caller. The writers below declare Unit and discard what the DAO returns.
     */
    suspend fun insertProduct(product: Product) = withContext(Dispatchers.IO) {
        dao.insertProduct(product)
    }

    /**
     * The whole list is handed to the DAO in one call rather than inserted item by item.
     */
    suspend fun insertProducts(products: List<Product>): Unit = withContext(Dispatchers.IO) {
        dao.insertProducts(products)
    }

    suspend fun updateProduct(product: Product): Unit = withContext(Dispatchers.IO) {
        dao.updateProduct(product)
    }

    suspend fun deleteProduct(product: Product): Unit = withContext(Dispatchers.IO) {
        dao.deleteProduct(product)
    }

    /**
     * The lookup is moved to the IO dispatcher, and the DAO's result for that id is returned as
     * is.
     */
    suspend fun getProductById(id: Long) = withContext(Dispatchers.IO) {
        dao.getProductById(id)
    }

    /**
     * The count is read on the IO dispatcher. seedIfEmpty uses the same DAO call to decide whether
     * to seed.
     */
    suspend fun getProductCount() = withContext(Dispatchers.IO) {
        dao.getProductCount()
    }

    /**
     * The check and the insert run inside one IO block but as two separate DAO calls. With an
     * empty table the count is 0 and all 15 sample products are inserted. With any rows present,
     * even 1, nothing is inserted, so a partly filled table is never topped up.
     */
    suspend fun seedIfEmpty() = withContext(Dispatchers.IO) {
        if (dao.getProductCount() == 0) {
            dao.insertProducts(SampleData.products)
        }
    }

    /**
     * As a Kotlin object, this is created only on first access, so the list is built only when
     * seedIfEmpty actually needs it.
     */
    private object SampleData {
        /**
         * No id is passed to any entry, so each product is built with whatever default Product
         * gives its id. Tags are stored as one comma-separated string per product. Seven entries
         * set isFeatured and nine set isTrending, and some set both, such as the Neon City and
         * Fantasy RPG entries.
         */
        val products = listOf(
            Product(name = "Neon City Wallpaper Pack", description = "5 cyberpunk-themed wallpapers in 4K resolution with neon glow effects", price = 1.99, category = "Wallpapers", appSource = "WallVibe", isFeatured = true, isTrending = true, rating = 4.7f, reviewCount = 42, creatorName = "NeonArtist", tags = "wallpaper,cyberpunk,neon,4k"),
            Product(name = "Pixel Warrior Sprite Sheet", description = "16x16 pixel art warrior with 12 animation frames including idle, run, and attack", price = 2.99, category = "Pixel Art", appSource = "PixelForge", isFeatured = true, isTrending = true, rating = 4.9f, reviewCount = 87, creatorName = "PixelMaster", tags = "pixel art,sprite,warrior,game asset"),
            Product(name = "Retro Sound FX Bundle", description = "50 chiptune sound effects for games — jumps, coins, power-ups, explosions", price = 3.99, category = "Sounds", appSource = "SoundByte", isFeatured = false, isTrending = true, rating = 4.5f, reviewCount = 31, creatorName = "ChipBeats", tags = "sound,chiptune,retro,game"),
            Product(name = "Kawaii Sticker Pack", description = "20 cute pixel art stickers for messaging apps and social media", price = 0.99, category = "Stickers", appSource = "StickerDrop", isFeatured = true, isTrending = false, rating = 4.8f, reviewCount = 156, creatorName = "CutePixels", tags = "stickers,kawaii,cute,messaging"),
            Product(name = "Dungeon Builder Tileset", description = "32x32 tileset with 100+ dungeon tiles, 15 room templates, and 8 enemy sprites", price = 4.99, category = "Game Assets", appSource = "PixelForge", isFeatured = false, isTrending = false, rating = 4.3f, reviewCount = 22, creatorName = "ModCraft", tags = "game assets,dungeon,tileset,rpg"),
            Product(name = "Pixel Mono Font", description = "Monospace pixel font with 200+ glyphs, perfect for retro game UIs", price = 1.99, category = "Fonts", appSource = "PixelHub", isFeatured = false, isTrending = true, rating = 4.6f, reviewCount = 38, creatorName = "TypePixel", tags = "font,monospace,pixel,retro"),
            Product(name = "Stream Pixel Overlay Kit", description = "Complete stream overlay set with alerts, panels, and webcam frames", price = 5.99, category = "Stream Overlays", appSource = "OverlayFX", isFeatured = true, isTrending = false, rating = 4.4f, reviewCount = 19, creatorName = "StreamKit", tags = "overlay,stream,twitch,webcam"),
            Product(name = "Vaporwave Gradient Pack", description = "10 animated vaporwave gradient wallpapers with retro aesthetic", price = 2.49, category = "Wallpapers", appSource = "WallVibe", isFeatured = false, isTrending = false, rating = 4.2f, reviewCount = 28, creatorName = "VaporDreams", tags = "wallpaper,vaporwave,gradient,animated"),
            Product(name = "Fantasy RPG Tileset", description = "32x32 pixel art tileset with 100+ tiles for fantasy RPG maps", price = 6.99, category = "Pixel Art", appSource = "PixelForge", isFeatured = true, isTrending = true, rating = 4.8f, reviewCount = 64, creatorName = "PixelMaster", tags = "pixel art,tileset,rpg,fantasy"),
            Product(name = "Emoji Pixel Stickers", description = "30 pixel art emoji stickers — all your favorites in 8-bit style", price = 1.49, category = "Stickers", appSource = "StickerDrop", isFeatured = false, isTrending = true, rating = 4.1f, reviewCount = 73, creatorName = "BitEmoji", tags = "stickers,emoji,pixel,8bit"),
            Product(name = "Ambient Pixel Loops", description = "20 ambient background loops for game menus and chill scenes", price = 2.99, category = "Sounds", appSource = "SoundByte", isFeatured = false, isTrending = false, rating = 4.6f, reviewCount = 15, creatorName = "ChipBeats", tags = "sound,ambient,loop,background"),
            Product(name = "Cyberpunk UI Font", description = "Futuristic pixel font with glitch effects and neon styling", price = 2.99, category = "Fonts", appSource = "PixelHub", isFeatured = true, isTrending = true, rating = 4.7f, reviewCount = 45, creatorName = "TypePixel", tags = "font,cyberpunk,glitch,neon"),
            Product(name = "Social Media Template Pack", description = "25 pixel-art themed templates for Instagram, TikTok, and Twitter posts", price = 3.49, category = "Templates", appSource = "PixelHub", isFeatured = true, isTrending = false, rating = 4.5f, reviewCount = 33, creatorName = "PixelSocial", tags = "templates,social media,instagram,tiktok"),
            Product(name = "Retro Game Stream Pack", description = "Twitch overlay kit with retro pixel art frames, alerts, and transitions", price = 4.49, category = "Stream Overlays", appSource = "OverlayFX", isFeatured = false, isTrending = true, rating = 4.3f, reviewCount = 17, creatorName = "StreamKit", tags = "overlay,retro,stream,twitch"),
            Product(name = "Nature Pixel Tileset", description = "Lush forest, lake, and mountain tiles for RPG world building", price = 3.99, category = "Game Assets", appSource = "PixelForge", isFeatured = false, isTrending = true, rating = 4.7f, reviewCount = 41, creatorName = "PixelMaster", tags = "game assets,nature,tileset,rpg")
        )
    }
}
