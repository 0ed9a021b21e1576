package com.brisatia.repository;

import android.content.ContentValues;

import com.brisatia.domain.LocalBookmark;

import java.util.ArrayList;

/**
 * The bookmarks of the player and the reader. A removed bookmark stays, flagged, until the
 * backend has been told.
 */
public final class BookmarkRepository {
    static final String TABLE = "bookmark";

    private BookmarkRepository() {
    }

    /** Stores the bookmark and gives its id. */
    public static long insert(LocalBookmark bookmark) {
        ContentValues columns = new ContentValues();
        columns.put("catalog_id", bookmark.getCatalogId());
        columns.put("removed", bookmark.getRemoved());
        columns.put("bookmarked_at", bookmark.getBookmarkedAt() == null ? 0L : bookmark.getBookmarkedAt().getTime());
        return Database.insert(TABLE, columns, bookmark);
    }

    /** Flags the bookmark removed. */
    public static void removeById(long id) {
        String[] args = {String.valueOf(id)};
        Database.updateField(TABLE, "id = ?", args, "removed", true);
        ContentValues columns = new ContentValues();
        columns.put("removed", true);
        Database.get().update(TABLE, columns, "id = ?", args);
    }

    /** The product's bookmarks that are (removed = true) or are not flagged removed, oldest first. */
    public static ArrayList<LocalBookmark> findAllByCatalogIdOrderByBookmarkedAt(long catalogId, boolean removed) {
        return Database.query(LocalBookmark.class, TABLE, "catalog_id = ? AND removed = ?",
                new String[]{String.valueOf(catalogId), removed ? "1" : "0"}, "bookmarked_at, id");
    }
}
