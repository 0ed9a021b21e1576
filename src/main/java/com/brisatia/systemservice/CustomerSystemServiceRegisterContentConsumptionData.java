/*
 * Wraps the lone Response from registering content consumption; the field is final, so each
 * instance stays tied to the Response it was built with.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceRegisterContentConsumptionData {

    final Response mResponse;

    public CustomerSystemServiceRegisterContentConsumptionData(Response response) {
        mResponse = response;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceRegisterContentConsumptionData{" +
                "mResponse=" + mResponse +
                "}";
    }

    public Response getResponse() {
        return mResponse;
    }

}
