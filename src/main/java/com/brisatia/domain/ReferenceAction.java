/*
 * Pairs an action string with its accompanying info string as an immutable Parcelable value.
 * writeToParcel writes the two strings in order, and the Parcel constructor behind CREATOR reads
 * them back in that same order.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reference action.
 */
public final class ReferenceAction implements Parcelable {

    final String mRefAction;
    final String mRefActionInfo;

    public ReferenceAction(String refAction, String refActionInfo) {
        mRefAction = refAction;
        mRefActionInfo = refActionInfo;
    }

    @Override
    public String toString() {
        return "ReferenceAction{" +
            "mRefAction=" + mRefAction +
            ",mRefActionInfo=" + mRefActionInfo +
        "}";
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Both values use writeString, which accepts null, so either field can be null and still
     * round-trip.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRefAction);
        dest.writeString(mRefActionInfo);
    }

    public ReferenceAction(Parcel parcel) {
        mRefAction = parcel.readString();
        mRefActionInfo = parcel.readString();
    }

    public String getRefAction() {
        return mRefAction;
    }

    public String getRefActionInfo() {
        return mRefActionInfo;
    }

    /**
     * Required by Parcelable to rebuild instances. createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<ReferenceAction> CREATOR = new Creator<ReferenceAction>() {
        @Override public ReferenceAction createFromParcel(final Parcel parcel) {
            return new ReferenceAction(parcel);
        }

        @Override public ReferenceAction[] newArray(final int size) {
            return new ReferenceAction[size];
        }
    };
}
