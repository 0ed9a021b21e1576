/*
 * Bundles a Response with the AiChatThread it applies to. Both references are final, set by the
 * constructor and returned unchanged by the getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.AiChatThread;
import com.brisatia.domain.Response;

public final class AiChatSystemServiceMarkAllMessagesReadData {
    final Response mResponse;
    final AiChatThread mThread;


    public AiChatSystemServiceMarkAllMessagesReadData(Response response, AiChatThread thread) {
        mResponse = response;
        mThread = thread;
    }

    public String toString() {
        return "AiChatSystemServiceMarkAllMessagesReadData{" +
            "mResponse=" + mResponse +
            ",mThread=" + mThread +
            "}";
    }

    public Response getResponse() {
        return mResponse;
    }

    public AiChatThread getThread() {
        return mThread;
    }
}
