/*
 * Wraps one Response and nothing else. The field is final and package-private, and toString prints
 * it between the class name and braces.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class MyProductSystemServiceUpdateNotificationStatus {
    final Response mResponse;

    public MyProductSystemServiceUpdateNotificationStatus(Response response) {
        mResponse = response;
    }

    @Override
    public String
    toString() {
        return "MyProductSystemServiceUpdateNotificationStatus{" +
            "mResponse=" + mResponse +
            "}";
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
