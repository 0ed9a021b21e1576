/*
 * Pairs a service Response with the Customer it returned; both references are set once in the
 * constructor and read back unchanged through the getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class CustomerSystemServiceGetData {

    final Response mResponse;
    final Customer mCustomer;

    public CustomerSystemServiceGetData(Response response, Customer customer) {
        mResponse = response;
        mCustomer = customer;
    }

    /**
     * String concatenation shows a null field as the text null.
     */
    @Override
    public String toString() {
        return "CustomerSystemServiceGetData{" +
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
