/*
 * Wraps a single Response in a final field, with a getter and a toString that prints it, showing
 * null as the text null.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class AiChatSystemServiceRemoveThreadData {
    final Response mResponse;


    public AiChatSystemServiceRemoveThreadData(Response response) {
        mResponse = response;
    }

    public String toString() {
        return "AiChatSystemServiceRemoveThreadData{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response getResponse() {
        return mResponse;
    }
}
