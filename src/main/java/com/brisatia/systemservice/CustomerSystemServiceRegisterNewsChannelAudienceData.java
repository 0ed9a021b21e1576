/*
 * Holds the Response of a news channel audience registration and a registered flag, both final and
 * set by the constructor alone.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceRegisterNewsChannelAudienceData {

    final Response mResponse;
    final boolean mRegistered;

    public CustomerSystemServiceRegisterNewsChannelAudienceData(Response response, boolean registered) {
        mResponse = response;
        mRegistered = registered;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceRegisterNewsChannelAudienceData{" +
                "mResponse=" + mResponse +
                ",mRegistered=" + mRegistered +
                "}";
    }

    /**
     * Returns the primitive flag, so callers never need a null check here, unlike getResponse.
     */
    public boolean getRegistered() {
        return mRegistered;
    }

    public Response getResponse() {
        return mResponse;
    }

}
