/*
 * Pairs a Response with a list of Category objects, both fixed at construction.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Category;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class CategorySystemServiceGetListData {
    final Response mResponse;
    final ArrayList<Category> mList;


    public CategorySystemServiceGetListData(Response response, ArrayList<Category> list) {
        mResponse = response;
        mList = list;
    }

    public String toString() {
        return "CategorySystemServiceGetListData{" +
            "mResponse=" + mResponse +
            ",mList=" + mList +
            "}";
    }

    /**
     * Returns the caller-supplied list itself, not a copy, so edits through either reference are
     * shared.
     */
    public ArrayList<Category> getList() {
        return mList;
    }

    public Response getResponse() {
        return mResponse;
    }
}
