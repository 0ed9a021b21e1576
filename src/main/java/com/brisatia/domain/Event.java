/*
 * Holds an immutable event record made of a long id, a type string, a string map, a flag and a
 * creation Date, and round-trips it through a Parcel. The flag travels as a single byte and the
 * Date as epoch milliseconds. The Parcel constructor reads the values back in the same order that
 * writeToParcel writes them.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;

public final class Event implements Parcelable {
    final long mId;
    final String mType;
    final HashMap<String, String> mData;
    final boolean mUploaded;
    final Date mCreatedAt;

    /**
     * The map and Date are kept by reference, so they remain shared with the caller.
     */
    public Event(long id, String type, HashMap<String, String> data, boolean uploaded, Date createdAt) {
        mId = id;
        mType = type;
        mData = data;
        mUploaded = uploaded;
        mCreatedAt = createdAt;
    }

    @Override
    public String toString() {
        return "Event{" +
            "mId=" + mId + "," +
            "mType=" + mType + "," +
            "mData=" + mData + "," +
            "mUploaded=" + mUploaded + "," +
            "mCreatedAt=" + mCreatedAt + "}";
    }



    public Event(Parcel in) {
        mId = in.readLong();
        mType = in.readString();
        // A fresh map is created before readMap fills it, so an unparcelled Event never has a null
        // mData.
        mData = new HashMap<>();
        in.readMap(mData, this.getClass().getClassLoader());
        // Any nonzero byte reads as true; the writer only emits 1 or 0.
        mUploaded = in.readByte() != 0x00;
        mCreatedAt = new Date(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mType);
        dest.writeMap(mData);
        dest.writeByte((byte) (mUploaded ? 0x01 : 0x00));
        // mCreatedAt must be non-null, because getTime on null throws NullPointerException partway
        // through the write.
        dest.writeLong(mCreatedAt.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by name when Android unmarshals an Event.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public HashMap<String, String> getData() {
        return mData;
    }

    public long getId() {
        return mId;
    }

    public String getType() {
        return mType;
    }

    public boolean getUploaded() {
        return mUploaded;
    }
}
