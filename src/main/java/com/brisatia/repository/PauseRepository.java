package com.brisatia.repository;

import android.content.ContentValues;

import com.brisatia.domain.LocalPause;

import java.util.ArrayList;

/**
 * Where the reading of each product was left: one pause a product, the newest kept.
 */
public final class PauseRepository {
    static final String TABLE = "pause";

    private PauseRepository() {
    }

    /** Stores the pause in place of the product's earlier one; gives its id. */
    public static long save(LocalPause pause) {
        ContentValues columns = new ContentValues();
        columns.put("catalog_id", pause.getCatalogId());
        return Database.insert(TABLE, columns, pause);
    }

    /** The product's pause, or null when it has none. */
    public static LocalPause findByCatalogId(long catalogId) {
        ArrayList<LocalPause> pauses = Database.query(LocalPause.class, TABLE, "catalog_id = ?",
                new String[]{String.valueOf(catalogId)}, null);
        return pauses.isEmpty() ? null : pauses.get(0);
    }
}
