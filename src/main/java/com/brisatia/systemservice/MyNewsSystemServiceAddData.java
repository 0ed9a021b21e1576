/*
 * Pairs a Response with an added flag in final fields assigned once by the constructor and read
 * through getters. Because the flag is primitive it cannot be null, while the Response is stored
 * unchecked.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class MyNewsSystemServiceAddData {
    final Response mResponse;
    final boolean mAdded;

    public MyNewsSystemServiceAddData(Response response, boolean added) {
        mResponse = response;
        mAdded = added;
    }

    @Override
    public String
    toString() {
        return "MyNewsSystemServiceAddData{" +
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
