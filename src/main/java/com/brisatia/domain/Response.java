package com.brisatia.domain;

/**
 * Outcome of a system service call: whether it succeeded, the HTTP status (0 when the server was
 * not reached) and the server's message, if any.
 */
public final class Response {
    final boolean mSuccess;
    final int mCode;
    final String mMessage;

    public Response(boolean success, int code, String message) {
        mSuccess = success;
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "Response{" +
            "mSuccess=" + mSuccess +
            ",mCode=" + mCode +
            ",mMessage=" + mMessage +
            "}";
    }

    public boolean getSuccess() {
        return mSuccess;
    }

    public int getCode() {
        return mCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
