/*
 * Carries a screen type and a screen name as an immutable Parcelable pair. writeToParcel emits the
 * type and then the name, and the Parcel constructor reached through CREATOR reads them back in
 * that same order.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reference screen.
 */
public final class ReferenceScreen implements Parcelable {

    final String mRefScreenType;
    final String mRefScreenName;

    public ReferenceScreen(String refScreenType, String refScreenName) {
        mRefScreenType = refScreenType;
        mRefScreenName = refScreenName;
    }

    @Override
    public String toString() {
        return "ReferenceScreen{" +
            "mRefScreenType=" + mRefScreenType +
            ",mRefScreenName=" + mRefScreenName +
        "}";
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The wire order is type then name, the reverse of the getters below. The Parcel constructor
     * must keep this order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRefScreenType);
        dest.writeString(mRefScreenName);
    }

    public ReferenceScreen(Parcel parcel) {
        mRefScreenType = parcel.readString();
        mRefScreenName = parcel.readString();
    }

    public String getRefScreenName() {
        return mRefScreenName;
    }

    public String getRefScreenType() {
        return mRefScreenType;
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ReferenceScreen> CREATOR = new Creator<ReferenceScreen>() {
        @Override public ReferenceScreen createFromParcel(final Parcel parcel) {
            return new ReferenceScreen(parcel);
        }

        @Override public ReferenceScreen[] newArray(final int size) {
            return new ReferenceScreen[size];
        }
    };
}
