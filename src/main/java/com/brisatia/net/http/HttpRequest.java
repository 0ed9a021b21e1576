/*
 * Describes an outgoing HTTP call as one Parcelable: a URL, an HttpMethod, parameters, headers,
 * cookies and a body. writeToParcel and the Parcel constructor, which CREATOR calls, must keep the
 * same field order: URL, method ordinal, params, headers, cookies, body. The three lists are
 * stored and handed out by reference. Changing a getter's result, or the list passed to the
 * constructor, therefore changes this request as well.
 */
package com.brisatia.net.http;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class HttpRequest implements Parcelable {
    final String mUrl;
    final HttpMethod mMethod;
    final ArrayList<HttpRequestParam> mParams;
    final ArrayList<HttpHeader> mHeaders;
    final ArrayList<HttpCookie> mCookies;
    final String mBody;


    public HttpRequest(String url, HttpMethod method, ArrayList<HttpRequestParam> params, ArrayList<HttpHeader> headers, ArrayList<HttpCookie> cookies, String body) {
        mUrl = url;
        mMethod = method;
        mParams = params;
        mHeaders = headers;
        mCookies = cookies;
        mBody = body;
    }

    public String toString() {
        return "HttpRequest{" +
            "mUrl=" + mUrl +
            ",mMethod=" + mMethod +
            ",mParams=" + mParams +
            ",mHeaders=" + mHeaders +
            ",mCookies=" + mCookies +
            ",mBody=" + mBody +
            "}";
    }


    public HttpRequest(Parcel in) {
        mUrl = in.readString();
        // The method travels as its enum ordinal, so both ends need the same HttpMethod constant
        // order; an index outside values() throws ArrayIndexOutOfBoundsException.
        mMethod = HttpMethod.values()[in.readInt()];
        mParams = new ArrayList<HttpRequestParam>();
        // readList appends into the fresh list and needs this class's loader to resolve the
        // Parcelable element classes; a list written as null arrives here as an empty list, not
        // null.
        in.readList(mParams, getClass().getClassLoader());
        mHeaders = new ArrayList<HttpHeader>();
        in.readList(mHeaders, getClass().getClassLoader());
        mCookies = new ArrayList<HttpCookie>();
        in.readList(mCookies, getClass().getClassLoader());
        mBody = in.readString();
    }

    public static final Creator<HttpRequest> CREATOR = new Creator<HttpRequest>() {
        @Override
        public HttpRequest createFromParcel(Parcel in) {
            return new HttpRequest(in);
        }

        @Override
        public HttpRequest[] newArray(int size) {
            return new HttpRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        // mMethod must be non-null at this point, or ordinal() throws a NullPointerException.
        dest.writeInt(mMethod.ordinal());
        dest.writeList(mParams);
        dest.writeList(mHeaders);
        dest.writeList(mCookies);
        dest.writeString(mBody);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBody() {
        return mBody;
    }

    public ArrayList<HttpCookie> getCookies() {
        return mCookies;
    }

    public ArrayList<HttpHeader> getHeaders() {
        return mHeaders;
    }

    public HttpMethod getMethod() {
        return mMethod;
    }

    public ArrayList<HttpRequestParam> getParams() {
        return mParams;
    }

    public String getUrl() {
        return mUrl;
    }
}
