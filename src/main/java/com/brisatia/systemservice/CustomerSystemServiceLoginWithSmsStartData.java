/*
 * Holds only the Response to starting an SMS login, with no customer attached; the single final
 * field is set by the constructor.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceLoginWithSmsStartData {

    final Response mResponse;

    public CustomerSystemServiceLoginWithSmsStartData(Response response) {
        mResponse = response;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceLoginWithSmsStartData{" +
                "mResponse=" + mResponse +
                "}";
    }

    public Response getResponse() {
        return mResponse;
    }

}
