/*
 * Holds a Response together with the AiChatThread it concerns. Both fields are final and set only
 * by the constructor, and toString prints each one, showing null as the text null.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.AiChatThread;
import com.brisatia.domain.Response;

public final class AiChatSystemServiceChangeThreadTitleData {
    final Response mResponse;
    final AiChatThread mThread;


    public AiChatSystemServiceChangeThreadTitleData(Response response, AiChatThread thread) {
        mResponse = response;
        mThread = thread;
    }

    public String toString() {
        return "AiChatSystemServiceChangeThreadTitleData{" +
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
