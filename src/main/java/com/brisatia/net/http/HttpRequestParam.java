/*
 * Carries a single request parameter as a final name and value. It is Parcelable so it can travel
 * inside an HttpRequest's parameter list, and CREATOR builds each element through the Parcel
 * constructor.
 */
package com.brisatia.net.http;

import android.os.Parcel;
import android.os.Parcelable;

public final class HttpRequestParam implements Parcelable {
    final String mName;

    final String mValue;

    public HttpRequestParam(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String toString() {
        return "HttpRequestParam{" +
            "mName=" + mName +
            ",mValue=" + mValue +
            "}";
    }

    /**
     * Reads name then value, matching writeToParcel; a null string written on one side comes back
     * as null here, since writeString and readString preserve null.
     */
    public HttpRequestParam(Parcel in) {
        mName = in.readString();
        mValue = in.readString();
    }

    public static final Creator<HttpRequestParam> CREATOR = new Creator<HttpRequestParam>() {
        @Override
        public HttpRequestParam createFromParcel(Parcel in) {
            return new HttpRequestParam(in);
        }

        @Override
        public HttpRequestParam[] newArray(int size) {
            return new HttpRequestParam[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
