/*
 * Combines a Response, a list of NewsChannelCountUnreadNews entries and an int total, all fixed by
 * the constructor in final fields.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.NewsChannelCountUnreadNews;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class NewsChannelSystemServiceGetCountUnreadNewsData {
    final Response mResponse;
    final ArrayList<NewsChannelCountUnreadNews> mList;
    final int mTotal;

    public NewsChannelSystemServiceGetCountUnreadNewsData(Response response, ArrayList<NewsChannelCountUnreadNews> list, int total) {
        mResponse = response;
        mList = list;
        // The total is taken as passed rather than derived from the list, and the list is stored
        // by reference without a copy. Both therefore reflect exactly what the builder supplied.
        mTotal = total;
    }

    @Override
    public String
    toString() {
        return "NewsChannelSystemServiceGetCountUnreadNewsData{" +
            "mResponse=" + mResponse +
            ",mList=" + mList +
            ",mTotal=" + mTotal +
            "}";
    }

    public ArrayList<NewsChannelCountUnreadNews>
    getList() {
        return mList;
    }

    public Response
    getResponse() {
        return mResponse;
    }

    public int
    getTotal() {
        return mTotal;
    }
}
