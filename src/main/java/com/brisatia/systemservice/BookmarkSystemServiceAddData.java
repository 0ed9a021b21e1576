/*
 * Wraps one final Response set by the constructor, returned by getResponse and printed by
 * toString.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class BookmarkSystemServiceAddData {
    final Response mResponse;


    public BookmarkSystemServiceAddData(Response response) {
        mResponse = response;
    }

    public String toString() {
        return "BookmarkSystemServiceAddData{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response getResponse() {
        return mResponse;
    }
}
