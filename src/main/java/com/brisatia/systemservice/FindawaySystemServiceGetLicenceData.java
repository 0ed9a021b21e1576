/*
 * Pairs a Response with a licence string in final fields fixed by the constructor and exposed
 * through getters. toString concatenates them, so a null licence prints as the text null rather
 * than throwing.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class FindawaySystemServiceGetLicenceData {
    final Response mResponse;
    final String mLicence;

    public FindawaySystemServiceGetLicenceData(Response response, String licence) {
        mResponse = response;
        mLicence = licence;
    }

    @Override
    public String
    toString() {
        return "FindawaySystemServiceGetLicenceData{" +
            "mResponse=" + mResponse +
            ",mLicence=" + mLicence +
            "}";
    }

    public String
    getLicence() {
        return mLicence;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
