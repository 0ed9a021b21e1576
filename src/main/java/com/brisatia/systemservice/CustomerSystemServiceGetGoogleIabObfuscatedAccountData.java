/*
 * Bundles a service Response with an account string returned alongside it; both are final and set
 * only by the constructor.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class CustomerSystemServiceGetGoogleIabObfuscatedAccountData {

    final Response mResponse;
    final String mAccount;

    /**
     * Neither argument is checked, so a null or empty account is stored and returned as is.
     */
    public CustomerSystemServiceGetGoogleIabObfuscatedAccountData(Response response, String account) {
        mResponse = response;
        mAccount = account;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceGetGoogleIabObfuscatedAccountData{" +
                "mResponse=" + mResponse +
                ",mAccount=" + mAccount +
                "}";
    }

    public String getAccount() {
        return mAccount;
    }

    public Response getResponse() {
        return mResponse;
    }

}
