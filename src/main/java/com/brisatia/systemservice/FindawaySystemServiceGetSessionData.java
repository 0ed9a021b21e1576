/*
 * Pairs a Response with a session string set once in the constructor. The getters hand back the
 * stored references, and toString shows both fields, printing null for a missing one instead of
 * failing.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class FindawaySystemServiceGetSessionData {
    final Response mResponse;
    final String mSession;

    public FindawaySystemServiceGetSessionData(Response response, String session) {
        mResponse = response;
        mSession = session;
    }

    @Override
    public String
    toString() {
        return "FindawaySystemServiceGetSessionData{" +
            "mResponse=" + mResponse +
            ",mSession=" + mSession +
            "}";
    }

    public Response
    getResponse() {
        return mResponse;
    }

    public String
    getSession() {
        return mSession;
    }
}
