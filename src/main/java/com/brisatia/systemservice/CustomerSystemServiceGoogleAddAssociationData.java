/*
 * Carries only the Response from adding an association, stored once by the constructor and read
 * back through getResponse or the package-private field.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceGoogleAddAssociationData {

    final Response mResponse;

    public CustomerSystemServiceGoogleAddAssociationData(Response response) {
        mResponse = response;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceGoogleAddAssociationData{" +
                "mResponse=" + mResponse +
                "}";
    }

    public Response getResponse() {
        return mResponse;
    }

}
