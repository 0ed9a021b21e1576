/*
 * Pairs a Response with a removed flag, each assigned once in the constructor. getRemoved and
 * getResponse return the fields unchanged, and toString renders both as name=value pairs.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class MyProductSystemServiceRemoveData {
    final Response mResponse;
    final boolean mRemoved;

    public MyProductSystemServiceRemoveData(Response response, boolean removed) {
        mResponse = response;
        mRemoved = removed;
    }

    @Override
    public String
    toString() {
        return "MyProductSystemServiceRemoveData{" +
            "mResponse=" + mResponse +
            ",mRemoved=" + mRemoved +
            "}";
    }

    public boolean
    getRemoved() {
        return mRemoved;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
