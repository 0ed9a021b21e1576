/*
 * Holds one name/value pair that can be written into and rebuilt from an Android Parcel.
 * writeToParcel emits the name and then the value, and CREATOR rebuilds an instance through the
 * Parcel constructor, which reads them back in that same order.
 */
package com.brisatia.net.http;

import android.os.Parcel;
import android.os.Parcelable;

public final class HttpCookie implements Parcelable {
    final String mName;

    final String mValue;

    public HttpCookie(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String toString() {
        return "HttpCookie{" +
            "mName=" + mName +
            ",mValue=" + mValue +
            "}";
    }

    /**
     * Reads must mirror the write order in writeToParcel; swapping them would silently exchange
     * name and value on the receiving side.
     */
    public HttpCookie(Parcel in) {
        mName = in.readString();
        mValue = in.readString();
    }

    public static final Creator<HttpCookie> CREATOR = new Creator<HttpCookie>() {
        @Override
        public HttpCookie createFromParcel(Parcel in) {
            return new HttpCookie(in);
        }

        @Override
        public HttpCookie[] newArray(int size) {
            return new HttpCookie[size];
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
