/*
 * Holds a single final Response, set once in the constructor and exposed through one getter and
 * toString.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class BookmarkSystemServiceRemoveData {
    final Response mResponse;


    public BookmarkSystemServiceRemoveData(Response response) {
        mResponse = response;
    }

    public String toString() {
        return "BookmarkSystemServiceRemoveData{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response getResponse() {
        return mResponse;
    }
}
