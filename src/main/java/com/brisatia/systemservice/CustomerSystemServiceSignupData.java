/*
 * Pairs the Response of a signup call with the Customer it returned; both references are final and
 * returned unchanged by their getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class CustomerSystemServiceSignupData {

    final Response mResponse;
    final Customer mCustomer;

    /**
     * Arguments are stored without checks, so a null customer is kept as is.
     */
    public CustomerSystemServiceSignupData(Response response, Customer customer) {
        mResponse = response;
        mCustomer = customer;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceSignupData{" +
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
