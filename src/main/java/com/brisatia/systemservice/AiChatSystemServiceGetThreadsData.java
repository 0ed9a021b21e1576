/*
 * Pairs a Response with a list of AiChatThread objects, both fixed at construction.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.AiChatThread;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class AiChatSystemServiceGetThreadsData {
    final Response mResponse;
    final ArrayList<AiChatThread> mList;


    public AiChatSystemServiceGetThreadsData(Response response, ArrayList<AiChatThread> list) {
        mResponse = response;
        mList = list;
    }

    public String toString() {
        return "AiChatSystemServiceGetThreadsData{" +
            "mResponse=" + mResponse +
            ",mList=" + mList +
            "}";
    }

    /**
     * Returns the stored list, not a copy; the constructor keeps the caller's list as is, so later
     * changes to it are visible here.
     */
    public ArrayList<AiChatThread> getList() {
        return mList;
    }

    public Response getResponse() {
        return mResponse;
    }
}
