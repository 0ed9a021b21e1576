/*
 * Records one purchase as a Parcelable value: its id, type, order id, a String-to-String data map,
 * an uploaded flag, and creation and update times. writeToParcel sends the fields in declaration
 * order, passing the map through Parcel.writeMap. The Parcel constructor behind CREATOR reads them
 * back in that order into a fresh HashMap.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;

/**
 * The purchase.
 */
public final class Purchase implements Parcelable {

    final long mId;
    final String mType;
    final String mOrderId;
    /**
     * final fixes only the reference. getData returns this same map, so its entries can still be
     * changed through it.
     */
    final HashMap<String, String> mData;
    final boolean mUploaded;
    final Date mCreatedAt;
    final Date mUpdatedAt;

    public Purchase(long id, String type, String orderId,
        HashMap<String, String> data, boolean uploaded, Date createdAt,
        Date updatedAt) {
        mId = id;
        mType = type;
        mOrderId = orderId;
        mData = data;
        mUploaded = uploaded;
        mCreatedAt = createdAt;
        mUpdatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "Purchase{" +
            "mId=" + mId +
            ",mType=" + mType +
            ",mOrderId=" + mOrderId +
            ",mData=" + mData +
            ",mUploaded=" + mUploaded +
            ",mCreatedAt=" + mCreatedAt +
            ",mUpdatedAt=" + mUpdatedAt +
        "}";
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mType);
        dest.writeString(mOrderId);
        // The map goes out through writeMap at this position, so the reader must call readMap at
        // the same point in the sequence.
        dest.writeMap(mData);
        dest.writeByte((byte) (mUploaded ? 1 : 0));
        // Both times must be non-null here, because getTime() is called on each.
        dest.writeLong(mCreatedAt.getTime());
        dest.writeLong(mUpdatedAt.getTime());
    }

    public Purchase(Parcel parcel) {
        mId = parcel.readLong();
        mType = parcel.readString();
        mOrderId = parcel.readString();
        // readMap adds entries into the map it is given, so an empty HashMap is created first. The
        // class loader is passed for resolving value types.
        mData = new HashMap<>();
        parcel.readMap(mData, getClass().getClassLoader());
        mUploaded = parcel.readByte() != 0;
        mCreatedAt = new Date(parcel.readLong());
        mUpdatedAt = new Date(parcel.readLong());
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public HashMap<String, String> getData() {
        return mData;
    }

    public long getId() {
        return mId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getType() {
        return mType;
    }

    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    public boolean getUploaded() {
        return mUploaded;
    }

    public static final Creator<Purchase> CREATOR = new Creator<Purchase>() {
        @Override public Purchase createFromParcel(final Parcel parcel) {
            return new Purchase(parcel);
        }

        @Override public Purchase[] newArray(final int size) {
            return new Purchase[size];
        }
    };
}
