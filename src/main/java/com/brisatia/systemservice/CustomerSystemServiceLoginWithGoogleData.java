/*
 * Pairs the Response of a Google login with the resulting Customer, both fixed at construction and
 * readable through the getters or directly within the package.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class CustomerSystemServiceLoginWithGoogleData {

    final Response mResponse;
    final Customer mCustomer;

    public CustomerSystemServiceLoginWithGoogleData(Response response, Customer customer) {
        mResponse = response;
        mCustomer = customer;
    }

    /**
     * Output lists mResponse then mCustomer, each through its own toString, with a null shown as
     * the text null.
     */
    @Override
    public String toString() {
        return "CustomerSystemServiceLoginWithGoogleData{" +
                "mResponse=" + mResponse +
                ",mCustomer=" + mCustomer +
                "}";
    }

    public Customer getCustomer() {
        return mCustomer;
    }

    public Response getResponse() {
        return mResponse;
    }

}
