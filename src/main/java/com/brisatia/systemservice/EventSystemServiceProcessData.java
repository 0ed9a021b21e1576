/*
 * Pairs a Response with a processed flag in final fields fixed at construction. The flag is a
 * primitive boolean, so it can never be null, and toString renders both fields inside braces.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class EventSystemServiceProcessData {
    final Response mResponse;
    final boolean mProcessed;

    public EventSystemServiceProcessData(Response response, boolean processed) {
        mResponse = response;
        mProcessed = processed;
    }

    @Override
    public String
    toString() {
        return "EventSystemServiceProcessData{" +
            "mResponse=" + mResponse +
            ",mProcessed=" + mProcessed +
            "}";
    }

    public boolean
    getProcessed() {
        return mProcessed;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
