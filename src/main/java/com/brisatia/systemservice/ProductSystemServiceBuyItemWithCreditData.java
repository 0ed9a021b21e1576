/*
 * Pairs a Response with a list of Product entries, both assigned once. The list is kept by
 * reference, so getList returns the same ArrayList the constructor received, and edits to it are
 * shared.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class ProductSystemServiceBuyItemWithCreditData {
    final Response mResponse;
    final ArrayList<Product> mList;

    public ProductSystemServiceBuyItemWithCreditData(Response response, ArrayList<Product> list) {
        mResponse = response;
        mList = list;
    }

    @Override
    public String
    toString() {
        return "ProductSystemServiceBuyItemWithCreditData{" +
            "mResponse=" + mResponse +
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
}
