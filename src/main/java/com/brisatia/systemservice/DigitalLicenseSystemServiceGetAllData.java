/*
 * Groups three results of one call: the service Response, the current Product and an ArrayList of
 * SubscriptionAddon entries. All three fields are final, but the list reference is kept as passed,
 * so its contents can still change through the caller or through getList.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;
import com.brisatia.domain.SubscriptionAddon;

import java.util.ArrayList;

public final class DigitalLicenseSystemServiceGetAllData {

    final Response mResponse;
    final Product mCurrentProduct;
    final ArrayList<SubscriptionAddon> mList;

    public DigitalLicenseSystemServiceGetAllData(Response response, Product currentProduct, ArrayList<SubscriptionAddon>
            list) {
        mResponse = response;
        mCurrentProduct = currentProduct;
        mList = list;
    }

    /**
     * Fields print in declaration order, and the list prints each addon through the ArrayList's
     * own toString.
     */
    @Override
    public String toString() {
        return "DigitalLicenseSystemServiceGetAllData{" +
                "mResponse=" + mResponse +
                ",mCurrentProduct=" + mCurrentProduct +
                ",mList=" + mList +
                "}";
    }

    public Product getCurrentProduct() {
        return mCurrentProduct;
    }

    public ArrayList<SubscriptionAddon> getList() {
        return mList;
    }

    public Response getResponse() {
        return mResponse;
    }

}
