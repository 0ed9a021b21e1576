/*
 * Carries one final Response, assigned once by the constructor and returned as is by getResponse;
 * toString prints it, with null shown as null.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceFacebookRemoveAssociationData {
    final Response mResponse;


    public CustomerSystemServiceFacebookRemoveAssociationData(Response response) {
        mResponse = response;
    }

    public String toString() {
        return "CustomerSystemServiceFacebookRemoveAssociationData{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response getResponse() {
        return mResponse;
    }
}
