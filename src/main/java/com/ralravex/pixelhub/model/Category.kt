/*
 * Defines the fixed set of catalog categories. Each entry pairs a display label with an ARGB
 * accent color, and the companion maps a label or a position back to an entry.
 */
package com.ralravex.pixelhub.model

enum class Category(val displayName: String, val accentColor: Int) {
    PIXEL_ART("Pixel Art", 0xFFFF2D78.toInt()),
    STICKERS("Stickers", 0xFF39FF14.toInt()),
    WALLPAPERS("Wallpapers", 0xFF00F5FF.toInt()),
    SOUNDS("Sounds", 0xFFB026FF.toInt()),
    FONTS("Fonts", 0xFFFFD700.toInt()),
    GAME_ASSETS("Game Assets", 0xFFFF6B35.toInt()),
    STREAM_OVERLAYS("Stream Overlays", 0xFFFF1493.toInt()),
    TEMPLATES("Templates", 0xFF7FFF00.toInt());

    companion object {
        /**
         * Matches labels case-insensitively and returns null when none match.
         */
        fun fromDisplayName(name: String): Category? =
            entries.find { it.displayName.equals(name, ignoreCase = true) }

        /**
         * Out-of-range positions such as -1 or 8 fall back to PIXEL_ART instead of throwing.
         */
        fun fromOrdinal(ordinal: Int): Category =
            if (ordinal in entries.indices) entries[ordinal] else PIXEL_ART

        val ALL = entries.toList()

        fun allNames(): List<String> = entries.map { it.displayName }
    }
}
