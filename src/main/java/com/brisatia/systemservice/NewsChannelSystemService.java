package com.brisatia.systemservice;

import com.brisatia.domain.NewsChannel;
import com.brisatia.domain.NewsChannelForUpdate;
import com.brisatia.helper.CustomerHelper;

import java.util.ArrayList;

public final class NewsChannelSystemService extends SystemService {
    private NewsChannelSystemService() {
    }

    /** The news channels with the customer's following and notify choices, in the customer's order. */
    public static NewsChannelSystemServiceGetListData getList() {
        Result result = post("newsChannel/getList", "token", CustomerHelper.getToken());
        return new NewsChannelSystemServiceGetListData(result.response, result.list("list", NewsChannel.class));
    }

    /** Replaces the customer's following list: the channels followed, each with notify and weight (order). */
    public static NewsChannelSystemServiceUpdateFollowingListData updateFollowingList(ArrayList<NewsChannelForUpdate> list) {
        Result result = post("newsChannel/updateFollowingList",
                "token", CustomerHelper.getToken(),
                "list", GSON.toJson(list));
        return new NewsChannelSystemServiceUpdateFollowingListData(result.response);
    }
}
