/*
 * Holds a Response and a list of ProductChapter entries, with no Product attached. The list
 * reference is stored as given, and getList returns that same object rather than a copy.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.ProductChapter;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class ProductSystemServiceGetChaptersData {
    final Response mResponse;
    final ArrayList<ProductChapter> mList;

    public ProductSystemServiceGetChaptersData(Response response, ArrayList<ProductChapter> list) {
        mResponse = response;
        mList = list;
    }

    @Override
    public String
    toString() {
        return "ProductSystemServiceGetChaptersData{" +
            "mResponse=" + mResponse +
            ",mList=" + mList +
            "}";
    }

    public ArrayList<ProductChapter>
    getList() {
        return mList;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
