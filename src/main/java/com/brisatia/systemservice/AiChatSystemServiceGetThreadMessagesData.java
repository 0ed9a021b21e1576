/*
 * Pairs a Response with a list of AiChatMessage objects. Both are fixed at construction and
 * exposed through getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.AiChatMessage;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class AiChatSystemServiceGetThreadMessagesData {
    final Response mResponse;
    final ArrayList<AiChatMessage> mList;


    public AiChatSystemServiceGetThreadMessagesData(Response response, ArrayList<AiChatMessage> list) {
        mResponse = response;
        mList = list;
    }

    public String toString() {
        return "AiChatSystemServiceGetThreadMessagesData{" +
            "mResponse=" + mResponse +
            ",mList=" + mList +
            "}";
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller show through
     * this object.
     */
    public ArrayList<AiChatMessage> getList() {
        return mList;
    }

    public Response getResponse() {
        return mResponse;
    }
}
