/*
 * Carries a service Response together with a list of scope strings; the constructor keeps the
 * caller's ArrayList reference rather than a copy, so later changes to that list show through
 * getList.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class CustomerSystemServiceGetFacebookScopeData {

    final Response mResponse;
    final ArrayList<String> mList;

    public CustomerSystemServiceGetFacebookScopeData(Response response, ArrayList<String> list) {
        mResponse = response;
        mList = list;
    }

    @Override
    public String toString() {
        return "CustomerSystemServiceGetFacebookScopeData{" +
                "mResponse=" + mResponse +
                ",mList=" + mList +
                "}";
    }

    /**
     * Callers get the same list instance, so edits made through it change this object's contents.
     */
    public ArrayList<String> getList() {
        return mList;
    }

    public Response getResponse() {
        return mResponse;
    }

}
