/*
 * Pairs the Response of validating an SMS login with the Customer it returned, whereas the start
 * step's result type carries a Response alone.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class CustomerSystemServiceLoginWithSmsValidateData {

    final Response mResponse;
    final Customer mCustomer;

    /**
     * Both references are stored as passed, with no null check, and cannot be reassigned
     * afterwards.
     */
    public CustomerSystemServiceLoginWithSmsValidateData(Response response, Customer customer) {
        mResponse = response;
        mCustomer = customer;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceLoginWithSmsValidateData{" +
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
