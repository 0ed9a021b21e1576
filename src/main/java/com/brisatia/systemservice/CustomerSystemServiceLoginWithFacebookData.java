/*
 * Pairs the Response of a Facebook login with the Customer it yielded; both are final and set only
 * in the constructor.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class CustomerSystemServiceLoginWithFacebookData {

    final Response mResponse;
    final Customer mCustomer;

    /**
     * Arguments are stored unchecked, so a null customer is kept and later returned by
     * getCustomer.
     */
    public CustomerSystemServiceLoginWithFacebookData(Response response, Customer customer) {
        mResponse = response;
        mCustomer = customer;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceLoginWithFacebookData{" +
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
