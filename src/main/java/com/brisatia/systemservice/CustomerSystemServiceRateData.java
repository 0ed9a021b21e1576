/*
 * Holds just the Response of a rate call, assigned once in the constructor and exposed through
 * getResponse and the package-private field.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceRateData {

    final Response mResponse;

    public CustomerSystemServiceRateData(Response response) {
        mResponse = response;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceRateData{" +
                "mResponse=" + mResponse +
                "}";
    }

    public Response getResponse() {
        return mResponse;
    }

}
