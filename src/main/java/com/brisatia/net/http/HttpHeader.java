package com.brisatia.net.http;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Header name/value pair that can be passed in a Parcel, like HttpCookie. Both fields are final and fixed at construction;
 * neither is checked, so null passes through.
 */
public final class HttpHeader implements Parcelable {
    final String mName;

    final String mValue;

    public HttpHeader(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String toString() {
        return "HttpHeader{" +
            "mName=" + mName +
            ",mValue=" + mValue +
            "}";
    }

    /**
     * Fields are read in the order writeToParcel writes them, name then value. Changing only one
     * side swaps the two fields.
     */
    public HttpHeader(Parcel in) {
        mName = in.readString();
        mValue = in.readString();
    }

    public static final Creator<HttpHeader> CREATOR = new Creator<HttpHeader>() {
        @Override
        public HttpHeader createFromParcel(Parcel in) {
            return new HttpHeader(in);
        }

        @Override
        public HttpHeader[] newArray(int size) {
            return new HttpHeader[size];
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
