/*
 * Carries the result of an HTTP call as a Parcelable: status code, body, URL, headers and cookies.
 * Fields are written in the order code, body, URL, headers, cookies. The Parcel constructor used
 * by CREATOR reads them back in exactly that order, so changing one side alone corrupts every
 * later field.
 */
package com.brisatia.net.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class HttpResponse implements Parcelable {
    final int mCode;
    final String mBody;
    final String mUrl;
    final ArrayList<HttpHeader> mHeaders;
    final ArrayList<HttpCookie> mCookies;


    public HttpResponse(int code, String body, String url, ArrayList<HttpHeader> headers, ArrayList<HttpCookie> cookies) {
        mCode = code;
        mBody = body;
        mUrl = url;
        mHeaders = headers;
        mCookies = cookies;
    }

    public String toString() {
        return "HttpResponse{" +
            "mCode=" + mCode +
            ",mBody=" + mBody +
            ",mUrl=" + mUrl +
            ",mHeaders=" + mHeaders +
            ",mCookies=" + mCookies +
            "}";
    }


    public HttpResponse(Parcel in) {
        // The status code is read first as a plain int, so it has a value even when body or URL
        // come back null.
        mCode = in.readInt();
        mBody = in.readString();
        mUrl = in.readString();
        mHeaders = new ArrayList<HttpHeader>();
        // Each list is read into a new ArrayList with this class's loader, which resolves the
        // HttpHeader and HttpCookie element types; a list written as null comes back empty.
        in.readList(mHeaders, getClass().getClassLoader());
        mCookies = new ArrayList<HttpCookie>();
        in.readList(mCookies, getClass().getClassLoader());
    }

    public static final Creator<HttpResponse> CREATOR = new Creator<HttpResponse>() {
        @Override
        public HttpResponse createFromParcel(Parcel in) {
            return new HttpResponse(in);
        }

        @Override
        public HttpResponse[] newArray(int size) {
            return new HttpResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCode);
        dest.writeString(mBody);
        dest.writeString(mUrl);
        dest.writeList(mHeaders);
        dest.writeList(mCookies);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBody() {
        return mBody;
    }

    public int getCode() {
        return mCode;
    }

    public ArrayList<HttpCookie> getCookies() {
        return mCookies;
    }

    public ArrayList<HttpHeader> getHeaders() {
        return mHeaders;
    }

    public String getUrl() {
        return mUrl;
    }
}
