/*
 * Holds the Response of an audience registration plus a registered flag; both are final and fixed
 * by the constructor.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceRegisterAudienceData {

    final Response mResponse;
    final boolean mRegistered;

    public CustomerSystemServiceRegisterAudienceData(Response response, boolean registered) {
        mResponse = response;
        mRegistered = registered;
    }

    /**
     * The boolean prints as true or false, while a null Response prints as the text null.
     */
    @Override
    public String toString() {
        return "CustomerSystemServiceRegisterAudienceData{" +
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
