/*
 * Groups a Response, an AiChatThread and two AiChatMessage objects, a question and an answer, into
 * one immutable-reference holder. All four are set only in the constructor and returned as is by
 * the getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.AiChatMessage;
import com.brisatia.domain.AiChatThread;
import com.brisatia.domain.Response;

public final class AiChatSystemServiceThreadMessageData {
    final Response mResponse;
    final AiChatThread mThread;
    final AiChatMessage mQuestion;
    final AiChatMessage mAnswer;


    /**
     * The question comes before the answer and both share one type, so swapped arguments at a call
     * site pass unnoticed.
     */
    public AiChatSystemServiceThreadMessageData(Response response, AiChatThread thread, AiChatMessage question, AiChatMessage answer) {
        mResponse = response;
        mThread = thread;
        mQuestion = question;
        mAnswer = answer;
    }

    public String toString() {
        return "AiChatSystemServiceThreadMessageData{" +
            "mResponse=" + mResponse +
            ",mThread=" + mThread +
            ",mQuestion=" + mQuestion +
            ",mAnswer=" + mAnswer +
            "}";
    }

    public AiChatMessage getAnswer() {
        return mAnswer;
    }

    public AiChatMessage getQuestion() {
        return mQuestion;
    }

    public Response getResponse() {
        return mResponse;
    }

    public AiChatThread getThread() {
        return mThread;
    }
}
