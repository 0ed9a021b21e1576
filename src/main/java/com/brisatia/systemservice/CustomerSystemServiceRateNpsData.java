/*
 * Pairs a rate-nps Response with a boolean registered flag; because the flag is a primitive it can
 * never be null, unlike the Response.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceRateNpsData {

    final Response mResponse;
    final boolean mRegistered;

    public CustomerSystemServiceRateNpsData(Response response, boolean registered) {
        mResponse = response;
        mRegistered = registered;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceRateNpsData{" +
                "mResponse=" + mResponse +
                ",mRegistered=" + mRegistered +
                "}";
    }

    /**
     * Named getRegistered rather than isRegistered, matching the other registered-flag result
     * types in this package.
     */
    public boolean getRegistered() {
        return mRegistered;
    }

    public Response getResponse() {
        return mResponse;
    }

}
