/*
 * Holds the Response of a customer update and the Customer returned with it, both set once by the
 * constructor.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class CustomerSystemServiceUpdateData {

    final Response mResponse;
    final Customer mCustomer;

    public CustomerSystemServiceUpdateData(Response response, Customer customer) {
        mResponse = response;
        mCustomer = customer;
    }

    /**
     * Each field prints through its own toString, and a null one shows as the text null.
     */
    @Override
    public String toString() {
        return "CustomerSystemServiceUpdateData{" +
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
