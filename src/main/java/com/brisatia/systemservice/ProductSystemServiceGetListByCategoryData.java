/*
 * Bundles a Response, a title string and a list of Product entries in final fields. Unlike the two
 * carrousel holders, it has no see-more style field.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class ProductSystemServiceGetListByCategoryData {
    final Response mResponse;
    final String mTitle;
    final ArrayList<Product> mList;

    public ProductSystemServiceGetListByCategoryData(Response response, String title, ArrayList<Product> list) {
        mResponse = response;
        mTitle = title;
        // The list is stored by reference, so getList returns the constructor's own ArrayList, and
        // any later edits to it are shared.
        mList = list;
    }

    @Override
    public String
    toString() {
        return "ProductSystemServiceGetListByCategoryData{" +
            "mResponse=" + mResponse +
            ",mTitle=" + mTitle +
            ",mList=" + mList +
            "}";
    }

    public ArrayList<Product>
    getList() {
        return mList;
    }

    public Response
    getResponse() {
        return mResponse;
    }

    public String
    getTitle() {
        return mTitle;
    }
}
