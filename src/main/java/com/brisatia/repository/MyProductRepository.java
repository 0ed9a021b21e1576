package com.brisatia.repository;

import android.content.ContentValues;

import com.brisatia.domain.MyProduct;
import com.brisatia.domain.Product;

import java.util.Date;

/**
 * The customer's product lists (each list has its id) on this device.
 */
public final class MyProductRepository {
    static final String TABLE = "my_product";
    /* The list of the products downloaded on this device, whose records say so. */
    static final long DOWNLOADED_LIST_ID = 0;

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

    /** Stores the product as downloaded on this device, or removes that record. */
    public static void setDownloaded(Product product, boolean downloaded) {
        removeByCatalogIdAndListId(product.getCatalogId(), DOWNLOADED_LIST_ID);
        if (downloaded) {
            insert(new MyProduct(0, product, product.getCatalogId(), DOWNLOADED_LIST_ID, true, false, "download", false, new Date()));
        }
    }

    /** No product is downloaded on this device any more. */
    public static void removeAllDownloaded() {
        Database.get().delete(TABLE, "list_id = ?", new String[]{String.valueOf(DOWNLOADED_LIST_ID)});
    }

    public static boolean hasByCatalogIdAndListId(long catalogId, long listId) {
        return Database.exists(TABLE, "catalog_id = ? AND list_id = ?", new String[]{String.valueOf(catalogId), String.valueOf(listId)});
    }
}
