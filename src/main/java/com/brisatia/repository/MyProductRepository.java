package com.brisatia.repository;

import android.content.ContentValues;

import com.brisatia.domain.MyProduct;

/**
 * The customer's product lists (each list has its id) on this device.
 */
public final class MyProductRepository {
    static final String TABLE = "my_product";

    private MyProductRepository() {
    }

    public static long insert(MyProduct myProduct) {
        ContentValues columns = new ContentValues();
        columns.put("catalog_id", myProduct.getCatalogId());
        columns.put("list_id", myProduct.getListId());
        return Database.insert(TABLE, columns, myProduct);
    }

    public static void removeByCatalogIdAndListId(long catalogId, long listId) {
        Database.get().delete(TABLE, "catalog_id = ? AND list_id = ?", new String[]{String.valueOf(catalogId), String.valueOf(listId)});
    }

    /** Whether any of the product's records on this device says that it is downloaded. */
    public static boolean isDownloadedByCatalogId(long catalogId) {
        for (MyProduct myProduct : Database.query(MyProduct.class, TABLE, "catalog_id = ?", new String[]{String.valueOf(catalogId)}, null)) {
            if (myProduct.getDownloaded()) return true;
        }
        return false;
    }

    public static boolean hasByCatalogIdAndListId(long catalogId, long listId) {
        return Database.exists(TABLE, "catalog_id = ? AND list_id = ?", new String[]{String.valueOf(catalogId), String.valueOf(listId)});
    }
}
