/*
 * Pairs a Response with a RemotePause object, set once in the constructor and returned unchanged
 * by the getters. toString concatenates both, relying on each one's own toString output.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.RemotePause;
import com.brisatia.domain.Response;

public final class PauseSystemServiceLoadData {
    final Response mResponse;
    final RemotePause mRemotePause;

    public PauseSystemServiceLoadData(Response response, RemotePause remotePause) {
        mResponse = response;
        mRemotePause = remotePause;
    }

    @Override
    public String
    toString() {
        return "PauseSystemServiceLoadData{" +
            "mResponse=" + mResponse +
            ",mRemotePause=" + mRemotePause +
            "}";
    }

    public RemotePause
    getRemotePause() {
        return mRemotePause;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
