/*
 * Wraps the Response and Customer produced by a guest request; once built, the getters return
 * exactly the references passed to the constructor.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class CustomerSystemServiceGetGuestData {

    final Response mResponse;
    final Customer mCustomer;

    public CustomerSystemServiceGetGuestData(Response response, Customer customer) {
        mResponse = response;
        mCustomer = customer;
    }

    /**
     * Fields print in declaration order, and a null one shows as the text null.
     */
    @Override
    public String toString() {
        return "CustomerSystemServiceGetGuestData{" +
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
