/*
 * Wraps a single final Response, set by the constructor and returned by getResponse; toString
 * prints it, with null shown as null.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceAppleAddAssociationData {
    final Response mResponse;


    public CustomerSystemServiceAppleAddAssociationData(Response response) {
        mResponse = response;
    }

    public String toString() {
        return "CustomerSystemServiceAppleAddAssociationData{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response getResponse() {
        return mResponse;
    }
}
