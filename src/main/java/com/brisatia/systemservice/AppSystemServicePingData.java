/*
 * Holds a Response, a Customer and an upgrade-method string as final fields that the constructor
 * sets once. The getters return them unchanged.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class AppSystemServicePingData {
    final Response mResponse;
    final Customer mCustomer;
    final String mUpgradeMethod;


    /**
     * The upgrade method is kept as a raw string; no value is checked or restricted here, and null
     * is accepted.
     */
    public AppSystemServicePingData(Response response, Customer customer, String upgradeMethod) {
        mResponse = response;
        mCustomer = customer;
        mUpgradeMethod = upgradeMethod;
    }

    public String toString() {
        return "AppSystemServicePingData{" +
            "mResponse=" + mResponse +
            ",mCustomer=" + mCustomer +
            ",mUpgradeMethod=" + mUpgradeMethod +
            "}";
    }

    public Customer getCustomer() {
        return mCustomer;
    }

    public Response getResponse() {
        return mResponse;
    }

    public String getUpgradeMethod() {
        return mUpgradeMethod;
    }
}
