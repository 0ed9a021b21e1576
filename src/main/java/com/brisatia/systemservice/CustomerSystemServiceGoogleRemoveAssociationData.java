/*
 * Holds just the Response from removing an association; the field is final, so an instance cannot
 * be pointed at another Response after construction.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceGoogleRemoveAssociationData {

    final Response mResponse;

    public CustomerSystemServiceGoogleRemoveAssociationData(Response response) {
        mResponse = response;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceGoogleRemoveAssociationData{" +
                "mResponse=" + mResponse +
                "}";
    }

    public Response getResponse() {
        return mResponse;
    }

}
