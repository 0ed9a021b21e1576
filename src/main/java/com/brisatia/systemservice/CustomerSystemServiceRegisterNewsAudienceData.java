/*
 * Pairs the Response of a news audience registration with a registered flag, in the same shape as
 * the other audience result types here.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceRegisterNewsAudienceData {

    final Response mResponse;
    final boolean mRegistered;

    /**
     * The flag is a primitive copied by value, so it cannot change after construction.
     */
    public CustomerSystemServiceRegisterNewsAudienceData(Response response, boolean registered) {
        mResponse = response;
        mRegistered = registered;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceRegisterNewsAudienceData{" +
                "mResponse=" + mResponse +
                ",mRegistered=" + mRegistered +
                "}";
    }

    public boolean getRegistered() {
        return mRegistered;
    }

    public Response getResponse() {
        return mResponse;
    }

}
