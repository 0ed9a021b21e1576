/*
 * Wraps the single Response from a logout call; it is final, set in the constructor and returned
 * unchanged by getResponse.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceLogoutData {

    final Response mResponse;

    public CustomerSystemServiceLogoutData(Response response) {
        mResponse = response;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceLogoutData{" +
                "mResponse=" + mResponse +
                "}";
    }

    public Response getResponse() {
        return mResponse;
    }

}
