/*
 * Holds a Response and a removed flag in final fields that cannot change after construction. No
 * argument is checked, so a null Response is stored and toString prints it as null.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class MyNewsSystemServiceRemoveData {
    final Response mResponse;
    final boolean mRemoved;

    public MyNewsSystemServiceRemoveData(Response response, boolean removed) {
        mResponse = response;
        mRemoved = removed;
    }

    @Override
    public String
    toString() {
        return "MyNewsSystemServiceRemoveData{" +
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
