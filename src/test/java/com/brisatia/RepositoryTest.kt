package com.brisatia

import com.brisatia.domain.Event
import com.brisatia.domain.LocalBookmark
import com.brisatia.domain.MyProduct
import com.brisatia.domain.NewsChannel
import com.brisatia.repository.BookmarkRepository
import com.brisatia.repository.EventRepository
import com.brisatia.repository.MyProductRepository
import com.brisatia.repository.NewsChannelRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private fun bookmark(catalogId: Long, at: Long, removed: Boolean, notes: String) = LocalBookmark(
        0, 7, catalogId, "ebook", 12, 0, Date(at), "t", notes, 1, false, removed, "reader",
        hashMapOf("locator" to "{}"), Date(at), Date(at)
    )

    @Test
    fun bookmarksOfAProductByDate() {
        BookmarkRepository.insert(bookmark(201, 2_000, false, "later"))
        BookmarkRepository.insert(bookmark(201, 1_000, false, "earlier"))
        BookmarkRepository.insert(bookmark(201, 500, true, "removed"))
        BookmarkRepository.insert(bookmark(202, 100, false, "other book"))

        val found = BookmarkRepository.findAllByCatalogIdOrderByBookmarkedAt(201, false)
        assertEquals(listOf("earlier", "later"), found.map { it.notes })
        assertEquals("{}", found[0].data["locator"])
        assertTrue(found[0].id > 0)
    }

    @Test
    fun eventsAreStored() {
        EventRepository.insert(Event(0, "elapsed", hashMapOf("catalog-id" to "201"), false, Date()))
        val events = EventRepository.findAll()
        assertEquals("elapsed", events.single().type)
        assertEquals("201", events.single().data["catalog-id"])
    }

    @Test
    fun productListMembership() {
        MyProductRepository.insert(MyProduct(0, null, 101, 1, false, false, "purchase", false, Date()))
        assertTrue(MyProductRepository.hasByCatalogIdAndListId(101, 1))
        assertFalse(MyProductRepository.hasByCatalogIdAndListId(101, 2))
        MyProductRepository.removeByCatalogIdAndListId(101, 1)
        assertFalse(MyProductRepository.hasByCatalogIdAndListId(101, 1))
    }

    @Test
    fun newsChannelChoices() {
        for (id in 1L..2L) {
            NewsChannelRepository.insert(NewsChannel(0, id, "C$id", "icon", false, false, id.toInt(), 0, null, true, Date(), Date(), Date()))
        }
        NewsChannelRepository.setFollowingByNewsChannelId(2, true)
        NewsChannelRepository.setNotifyByNewsChannelId(2, true)
        val channels = NewsChannelRepository.findAll()
        assertEquals(listOf(false to false, true to true), channels.map { it.following to it.notify })
    }
}
