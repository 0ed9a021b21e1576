/*
 * Bundles a Response with a list of FeaturedData plus header-behavior and title strings, all held
 * in final fields assigned once by the constructor.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.FeaturedData;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class FeaturedSystemServiceGetData {
    final Response mResponse;
    final ArrayList<FeaturedData> mList;
    final String mHeaderBehavior;
    final String mTitle;

    public FeaturedSystemServiceGetData(Response response, ArrayList<FeaturedData> list, String headerBehavior, String title) {
        mResponse = response;
        // The list reference is stored as given, not copied. Later changes made by whoever built
        // the list, or by callers of getList, show up in this object too, even though the field is
        // final.
        mList = list;
        mHeaderBehavior = headerBehavior;
        mTitle = title;
    }

    @Override
    public String
    toString() {
        return "FeaturedSystemServiceGetData{" +
            "mResponse=" + mResponse +
            ",mList=" + mList +
            ",mHeaderBehavior=" + mHeaderBehavior +
            ",mTitle=" + mTitle +
            "}";
    }

    public String
    getHeaderBehavior() {
        return mHeaderBehavior;
    }

    public ArrayList<FeaturedData>
    getList() {
        return mList;
    }

    public Response
    getResponse() {
        return mResponse;
    }

    public String
    getTitle() {
        return mTitle;
    }
}
