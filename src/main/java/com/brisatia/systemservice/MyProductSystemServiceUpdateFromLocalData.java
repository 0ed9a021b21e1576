/*
 * Carries no Response, unlike most holders beside it. Instead it bundles an updated flag with a
 * Product and that Product's list of ProductChapter entries, all in final fields.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.ProductChapter;

import java.util.ArrayList;

public final class MyProductSystemServiceUpdateFromLocalData {
    final boolean mUpdated;
    final Product mProduct;
    final ArrayList<ProductChapter> mProductChapterList;

    public MyProductSystemServiceUpdateFromLocalData(boolean updated, Product product, ArrayList<ProductChapter> productChapterList) {
        mUpdated = updated;
        mProduct = product;
        // The chapter list is kept by reference rather than copied. Edits made to it after
        // construction, or through getProductChapterList, are visible to everything holding this
        // object.
        mProductChapterList = productChapterList;
    }

    @Override
    public String
    toString() {
        return "MyProductSystemServiceUpdateFromLocalData{" +
            "mUpdated=" + mUpdated +
            ",mProduct=" + mProduct +
            ",mProductChapterList=" + mProductChapterList +
            "}";
    }

    public Product
    getProduct() {
        return mProduct;
    }

    public ArrayList<ProductChapter>
    getProductChapterList() {
        return mProductChapterList;
    }

    public boolean
    getUpdated() {
        return mUpdated;
    }
}
