/*
 * Pairs a Response with a list of NewsChannel entries. The constructor stores the list reference
 * as given and getList returns that same object, so changes made to it elsewhere are visible here.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.NewsChannel;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class NewsChannelSystemServiceGetListData {
    final Response mResponse;
    final ArrayList<NewsChannel> mList;

    public NewsChannelSystemServiceGetListData(Response response, ArrayList<NewsChannel> list) {
        mResponse = response;
        mList = list;
    }

    @Override
    public String
    toString() {
        return "NewsChannelSystemServiceGetListData{" +
            "mResponse=" + mResponse +
            ",mList=" + mList +
            "}";
    }

    public ArrayList<NewsChannel>
    getList() {
        return mList;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
