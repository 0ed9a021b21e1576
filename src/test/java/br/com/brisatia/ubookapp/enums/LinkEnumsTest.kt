/*
 * Checks that each link enum's fromValue turns the text of every constant back into that constant,
 * and that text in a different case gives null. A few enums whose lookup text differs from the
 * text of their constants are checked one by one.
 */
package br.com.brisatia.ubookapp.enums

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkEnumsTest {
    @Test
    fun eachLinkValueGivesItsConstantAndOtherTextNone() {
        // Each pair holds an enum's constants and a lambda that calls that enum's fromValue, so
        // one loop can test them all.
        val parsers: List<Pair<Array<out Enum<*>>, (String) -> Enum<*>?>> = listOf(
            DeeplinkAuthorityEnum.values() to { DeeplinkAuthorityEnum.fromValue(it) },
            DeeplinkGoToEnum.values() to { DeeplinkGoToEnum.fromValue(it) },
            DeeplinkFeaturedTabEnum.values() to { DeeplinkFeaturedTabEnum.fromValue(it) },
            AppLinkAuthorityEnum.values() to { AppLinkAuthorityEnum.fromValue(it) },
            AppLinkGoToEnum.values() to { AppLinkGoToEnum.fromValue(it) },
            ReaderThemeEnum.values() to { ReaderThemeEnum.fromValue(it) },
        )
        parsers.forEach { (constants, fromValue) ->
            constants.forEach { assertEquals(it, fromValue(it.toString())) }
            // The first constant's text in upper case must map to no constant.
            assertNull(fromValue(constants[0].toString().uppercase()))
        }
        assertEquals(AppLinkTypeEnum.AUDIOBOOK, AppLinkTypeEnum.fromValue("audiobook"))
        // AppLinkTypeEnum is left out of the loop because its toString text does not parse back,
        // while "audiobook" does.
        assertNull(AppLinkTypeEnum.fromValue(AppLinkTypeEnum.AUDIOBOOK.toString()))
        assertEquals(AppLinkTypeEnum.EBOOK, AppLinkTypeEnum.fromValue("ebook"))
        // Lookup text can differ from the constant's name: "podcast" gives PODCASTS and "table"
        // gives LIST.
        assertEquals(DeeplinkFeaturedTabEnum.PODCASTS, DeeplinkFeaturedTabEnum.fromValue("podcast"))
        assertEquals(ProductListStyleEnum.GRID, ProductListStyleEnum.fromValue("grid"))
        assertEquals(ProductListStyleEnum.LIST, ProductListStyleEnum.fromValue("table"))
    }
}
