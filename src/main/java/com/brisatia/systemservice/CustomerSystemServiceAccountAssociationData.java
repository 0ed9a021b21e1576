/*
 * Holds a Response together with the Customer it refers to. Both are final, assigned once in the
 * constructor and returned unchanged by the getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class CustomerSystemServiceAccountAssociationData {
    final Response mResponse;
    final Customer mCustomer;


    public CustomerSystemServiceAccountAssociationData(Response response, Customer customer) {
        mResponse = response;
        mCustomer = customer;
    }

    public String toString() {
        return "CustomerSystemServiceAccountAssociationData{" +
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
