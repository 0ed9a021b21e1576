/*
 * Bundles the Response of a radio channel audience registration with a registered flag; neither
 * can be reassigned once constructed.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceRegisterRadioChannelAudienceData {

    final Response mResponse;
    final boolean mRegistered;

    public CustomerSystemServiceRegisterRadioChannelAudienceData(Response response, boolean registered) {
        mResponse = response;
        mRegistered = registered;
    }

    /**
     * The string names both fields in declaration order, and the flag prints as true or false.
     */
    @Override
    public String toString() {
        return "CustomerSystemServiceRegisterRadioChannelAudienceData{" +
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
