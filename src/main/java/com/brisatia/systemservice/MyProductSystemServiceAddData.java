/*
 * Holds a Response plus an added flag in final fields fixed by the constructor. The fields are
 * package-private, so code in the same package may read them directly as well as through the
 * getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class MyProductSystemServiceAddData {
    final Response mResponse;
    final boolean mAdded;

    public MyProductSystemServiceAddData(Response response, boolean added) {
        mResponse = response;
        mAdded = added;
    }

    @Override
    public String
    toString() {
        return "MyProductSystemServiceAddData{" +
            "mResponse=" + mResponse +
            ",mAdded=" + mAdded +
            "}";
    }

    public boolean
    getAdded() {
        return mAdded;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
