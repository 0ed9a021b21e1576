/*
 * Holds only the Response of selecting a book, set once by the constructor and returned by
 * getResponse or read directly within the package.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class DigitalLicenseSystemServiceSelectBookData {

    final Response mResponse;

    public DigitalLicenseSystemServiceSelectBookData(Response response) {
        mResponse = response;
    }

    @Override
    public String toString() {
        return "DigitalLicenseSystemServiceSelectBookData{" +
                "mResponse=" + mResponse +
                "}";
    }

    public Response getResponse() {
        return mResponse;
    }

}
