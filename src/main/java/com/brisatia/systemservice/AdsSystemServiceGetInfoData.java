/*
 * Immutable carrier that pairs a Response with a show flag and a URL. All three are set once in
 * the constructor and read back through getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class AdsSystemServiceGetInfoData {
    final Response mResponse;
    final boolean mShow;
    final String mUrl;


    public AdsSystemServiceGetInfoData(Response response, boolean show, String url) {
        mResponse = response;
        mShow = show;
        mUrl = url;
    }

    /**
     * String concatenation prints a null field as the text null instead of throwing, so this works
     * on partly filled results.
     */
    public String toString() {
        return "AdsSystemServiceGetInfoData{" +
            "mResponse=" + mResponse +
            ",mShow=" + mShow +
            ",mUrl=" + mUrl +
            "}";
    }

    public Response getResponse() {
        return mResponse;
    }

    public boolean getShow() {
        return mShow;
    }

    public String getUrl() {
        return mUrl;
    }
}
