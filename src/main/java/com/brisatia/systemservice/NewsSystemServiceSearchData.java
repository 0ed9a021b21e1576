/*
 * Pairs a Response with a list of NewsItem results, both fixed at construction. getList hands back
 * the stored list itself, so callers that modify it modify this holder's contents too.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.NewsItem;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class NewsSystemServiceSearchData {
    final Response mResponse;
    final ArrayList<NewsItem> mList;

    public NewsSystemServiceSearchData(Response response, ArrayList<NewsItem> list) {
        mResponse = response;
        mList = list;
    }

    @Override
    public String
    toString() {
        return "NewsSystemServiceSearchData{" +
            "mResponse=" + mResponse +
            ",mList=" + mList +
            "}";
    }

    public ArrayList<NewsItem>
    getList() {
        return mList;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
