/*
 * Pairs a Response with one NewsItem, both set in the constructor. No argument is checked, so the
 * NewsItem may be null, and toString then prints the text null for it.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.NewsItem;
import com.brisatia.domain.Response;

public final class NewsSystemServiceGetByNewsItemIdData {
    final Response mResponse;
    final NewsItem mNewsItem;

    public NewsSystemServiceGetByNewsItemIdData(Response response, NewsItem newsItem) {
        mResponse = response;
        mNewsItem = newsItem;
    }

    @Override
    public String
    toString() {
        return "NewsSystemServiceGetByNewsItemIdData{" +
            "mResponse=" + mResponse +
            ",mNewsItem=" + mNewsItem +
            "}";
    }

    public NewsItem
    getNewsItem() {
        return mNewsItem;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
