/*
 * Keeps a reader's display preferences: engine, brightness, EPUB font size and theme. Font size
 * steps apply only when engine is "ebook-epub", and newInstance supplies the starting font size
 * and theme.
 */
package br.com.brisatia.ubookapp.model

import br.com.brisatia.ubookapp.enums.ReaderThemeEnum
import com.brisatia.helper.EnvironmentHelper

class ReaderSettings : BaseModel {

    var engine: String? = null
    @get:JvmName("getBrightness")
    var brightness = 0f
    var epubFontSize: Int = 0
    @get:JvmName("getTheme")
    var theme: ReaderThemeEnum? = null
    @get:JvmName("hasSetBrightness")
    var hasSetBrightness = false

    /**
     * Steps up by one but never past 20, so 19 becomes 20 and 20 stays 20; other engines leave the
     * size untouched.
     */
    fun fontSizeUp() {
        if (engine == "ebook-epub") {
            epubFontSize = if (epubFontSize < EPUB_MAX_FONT_SIZE) epubFontSize + 1 else EPUB_MAX_FONT_SIZE
        }
    }

    /**
     * Steps down by one with a floor of 1; from the plain constructor's default of 0 it goes up to
     * 1.
     */
    fun fontSizeDown() {
        if (engine == "ebook-epub") {
            epubFontSize = if (epubFontSize > EPUB_MIN_FONT_SIZE) epubFontSize - 1 else EPUB_MIN_FONT_SIZE
        }
    }

    /**
     * Non-EPUB engines always report 0, whatever size is stored.
     */
    fun getFontSizeByEngine() = if (engine == "ebook-epub") {
        epubFontSize
    } else {
        0
    }

    companion object {

        const val EPUB_MIN_FONT_SIZE = 1
        const val EPUB_MAX_FONT_SIZE = 20

        @JvmStatic
        fun newInstance(): ReaderSettings {
            // Starts the font size at 10, inside the 1 to 20 range, and picks the theme from
            // EnvironmentHelper.isClaro().
            ReaderSettings().apply {
                epubFontSize = 10
                theme = if (EnvironmentHelper.isClaro()) {
                    ReaderThemeEnum.THEME_1
                } else {
                    ReaderThemeEnum.THEME_2
                }
                return this
            }

        }

    }
}
