/*
 * Carries only the Response of an email update, with no Customer attached, unlike the general
 * update result type.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceUpdateEmailData {

    final Response mResponse;

    public CustomerSystemServiceUpdateEmailData(Response response) {
        mResponse = response;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceUpdateEmailData{" +
                "mResponse=" + mResponse +
                "}";
    }

    public Response getResponse() {
        return mResponse;
    }

}
