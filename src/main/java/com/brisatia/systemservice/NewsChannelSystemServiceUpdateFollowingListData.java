/*
 * Wraps a single Response with no other data. It is assigned in the constructor and read through
 * getResponse or the package-private field, and toString prints it in braces.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class NewsChannelSystemServiceUpdateFollowingListData {
    final Response mResponse;

    public NewsChannelSystemServiceUpdateFollowingListData(Response response) {
        mResponse = response;
    }

    @Override
    public String
    toString() {
        return "NewsChannelSystemServiceUpdateFollowingListData{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
