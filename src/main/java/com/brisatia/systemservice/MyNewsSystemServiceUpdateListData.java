/*
 * Wraps a single Response in a final field set by the constructor and returned by getResponse.
 * toString prints it between the class name and braces.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class MyNewsSystemServiceUpdateListData {
    final Response mResponse;

    public MyNewsSystemServiceUpdateListData(Response response) {
        mResponse = response;
    }

    @Override
    public String
    toString() {
        return "MyNewsSystemServiceUpdateListData{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
