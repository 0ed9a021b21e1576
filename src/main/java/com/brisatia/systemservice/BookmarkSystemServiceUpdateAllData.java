/*
 * Wraps one final Response, assigned by the constructor and returned unchanged by getResponse,
 * with toString printing it.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class BookmarkSystemServiceUpdateAllData {
    final Response mResponse;


    public BookmarkSystemServiceUpdateAllData(Response response) {
        mResponse = response;
    }

    public String toString() {
        return "BookmarkSystemServiceUpdateAllData{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response getResponse() {
        return mResponse;
    }
}
