package com.brisatia

import com.brisatia.domain.LocalBookmark
import com.brisatia.repository.BookmarkRepository
import org.junit.Assert.assertEquals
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
}
