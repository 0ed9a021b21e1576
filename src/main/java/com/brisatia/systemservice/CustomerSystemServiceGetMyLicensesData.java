/*
 * Holds a service Response and an ArrayList of LicenseInfo entries; the list reference is kept as
 * passed, so the caller and this object share it.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.LicenseInfo;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class CustomerSystemServiceGetMyLicensesData {

    final Response mResponse;
    final ArrayList<LicenseInfo> mLicenses;

    public CustomerSystemServiceGetMyLicensesData(Response response, ArrayList<LicenseInfo> licenses) {
        mResponse = response;
        mLicenses = licenses;
    }

    /**
     * The list's own toString prints every LicenseInfo inside brackets, so the output grows with
     * the number of licenses.
     */
    @Override
    public String toString() {
        return "CustomerSystemServiceGetMyLicensesData{" +
                "mResponse=" + mResponse +
                ",mLicenses=" + mLicenses +
                "}";
    }

    public ArrayList<LicenseInfo> getLicenses() {
        return mLicenses;
    }

    public Response getResponse() {
        return mResponse;
    }

}
