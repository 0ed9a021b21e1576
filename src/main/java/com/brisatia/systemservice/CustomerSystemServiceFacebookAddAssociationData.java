/*
 * Wraps a single final Response that the constructor sets and getResponse returns unchanged;
 * toString prints it, showing null as the text null.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceFacebookAddAssociationData {
    final Response mResponse;


    public CustomerSystemServiceFacebookAddAssociationData(Response response) {
        mResponse = response;
    }

    public String toString() {
        return "CustomerSystemServiceFacebookAddAssociationData{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response getResponse() {
        return mResponse;
    }
}
