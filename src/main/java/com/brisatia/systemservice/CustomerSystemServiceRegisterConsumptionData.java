/*
 * Carries only the Response of registering consumption, set once by the constructor and returned
 * by getResponse or read directly inside the package.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceRegisterConsumptionData {

    final Response mResponse;

    public CustomerSystemServiceRegisterConsumptionData(Response response) {
        mResponse = response;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceRegisterConsumptionData{" +
                "mResponse=" + mResponse +
                "}";
    }

    public Response getResponse() {
        return mResponse;
    }

}
