/*
 * Holds only a Response, fixed at construction. The final package-private field is readable
 * directly within this package as well as through getResponse.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class PauseSystemServiceSaveData {
    final Response mResponse;

    public PauseSystemServiceSaveData(Response response) {
        mResponse = response;
    }

    @Override
    public String
    toString() {
        return "PauseSystemServiceSaveData{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
