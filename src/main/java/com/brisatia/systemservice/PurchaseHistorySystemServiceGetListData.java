/*
 * Carries the Response and product list built by PurchaseHistorySystemService.getList, which
 * passes an empty list rather than null on failure.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class PurchaseHistorySystemServiceGetListData {
    final Response mResponse;
    final ArrayList<Product> mList;

    public PurchaseHistorySystemServiceGetListData(Response response, ArrayList<Product> list) {
        mResponse = response;
        mList = list;
    }

    public ArrayList<Product> getList() {
        return mList;
    }

    public Response getResponse() {
        return mResponse;
    }
}
