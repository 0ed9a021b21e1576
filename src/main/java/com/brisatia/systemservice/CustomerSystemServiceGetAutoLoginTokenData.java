/*
 * Holds the outcome of an auto-login token request: the service Response paired with the token
 * string. Both are set once in the constructor and read through the getters or, inside the
 * package, directly from the fields.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceGetAutoLoginTokenData {

    final Response mResponse;
    final String mAutoLoginToken;

    /**
     * Both arguments are stored as given, with no null or empty check.
     */
    public CustomerSystemServiceGetAutoLoginTokenData(Response response, String autoLoginToken) {
        mResponse = response;
        mAutoLoginToken = autoLoginToken;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceGetAutoLoginTokenData{" +
                "mResponse=" + mResponse +
                ",mAutoLoginToken=" + mAutoLoginToken +
                "}";
    }

    public String getAutoLoginToken() {
        return mAutoLoginToken;
    }

    public Response getResponse() {
        return mResponse;
    }

}
