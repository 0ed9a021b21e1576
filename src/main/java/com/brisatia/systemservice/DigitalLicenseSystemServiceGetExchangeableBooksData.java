/*
 * Bundles a service Response, the current Product and an ArrayList of SubscriptionAddon entries,
 * the same three fields as the get-all result type. The list is stored and returned by reference,
 * so changes made through getList affect this instance.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;
import com.brisatia.domain.SubscriptionAddon;

import java.util.ArrayList;

public final class DigitalLicenseSystemServiceGetExchangeableBooksData {

    final Response mResponse;
    final Product mCurrentProduct;
    final ArrayList<SubscriptionAddon> mList;

    /**
     * No argument is checked, so a null list or product is stored as is.
     */
    public DigitalLicenseSystemServiceGetExchangeableBooksData(Response response, Product
            currentProduct, ArrayList<SubscriptionAddon> list) {
        mResponse = response;
        mCurrentProduct = currentProduct;
        mList = list;
    }

    @Override
    public String toString() {
        return "DigitalLicenseSystemServiceGetExchangeableBooksData{" +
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
