package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

/**
 * Fixed once built: both fields are final and package-private, so they can be read directly within
 * com.brisatia.systemservice or through the getters.
 */
public final class CustomerSystemServiceLoginWithAppleData {

    final Response mResponse;
    final Customer mCustomer;

    public CustomerSystemServiceLoginWithAppleData(Response response, Customer customer) {
        mResponse = response;
        mCustomer = customer;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceLoginWithAppleData{" +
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
