/*
 * Carries a single final Response that the constructor sets and getResponse returns, with null
 * printed as null.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class BookmarkSystemServiceUpdateData {
    final Response mResponse;


    public BookmarkSystemServiceUpdateData(Response response) {
        mResponse = response;
    }

    public String toString() {
        return "BookmarkSystemServiceUpdateData{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response getResponse() {
        return mResponse;
    }
}
