/*
 * Bundles a Response, a Product and a list of ProductChapter entries named chapters, all fixed at
 * construction in final fields.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.ProductChapter;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class ProductSystemServiceGetData {
    final Response mResponse;
    final Product mProduct;
    final ArrayList<ProductChapter> mChapters;

    public ProductSystemServiceGetData(Response response, Product product, ArrayList<ProductChapter> chapters) {
        mResponse = response;
        mProduct = product;
        // The chapter list is stored by reference without copying, so changes made to it after
        // construction are seen through getChapters. The final modifier only fixes which list is
        // held.
        mChapters = chapters;
    }

    @Override
    public String
    toString() {
        return "ProductSystemServiceGetData{" +
            "mResponse=" + mResponse +
            ",mProduct=" + mProduct +
            ",mChapters=" + mChapters +
            "}";
    }

    public ArrayList<ProductChapter>
    getChapters() {
        return mChapters;
    }

    public Product
    getProduct() {
        return mProduct;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
