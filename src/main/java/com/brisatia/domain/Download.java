/*
 * Holds an immutable record of five longs, three strings, a string-to-string map, a boolean and a
 * Date, and converts it to and from an Android Parcel. The Parcel constructor must read in the
 * same order and encoding that writeToParcel uses: the boolean travels as one byte and the Date as
 * epoch milliseconds. Getters return the stored references, so the map and Date stay shared with
 * whoever holds them.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;

public final class Download implements Parcelable {
    final long mId;
    final String mItemType;
    final long mCatalogId;
    final String mCatalogType;
    final long mChapterId;
    final long mNewsItemId;
    final String mEngine;
    final HashMap<String, String> mData;
    final long mSizeInBytes;
    final boolean mDownloaded;
    final Date mCreatedAt;

    public Download(long id, String itemType, long catalogId, String catalogType, long chapterId, long newsItemId, String engine, HashMap<String, String> data, long sizeInBytes, boolean downloaded, Date createdAt) {
        mId = id;
        mItemType = itemType;
        mCatalogId = catalogId;
        mCatalogType = catalogType;
        mChapterId = chapterId;
        mNewsItemId = newsItemId;
        mEngine = engine;
        // The map is stored by reference, not copied, so later changes to the caller's map show up
        // through getData.
        mData = data;
        mSizeInBytes = sizeInBytes;
        mDownloaded = downloaded;
        mCreatedAt = createdAt;
    }

    @Override
    public String toString() {
        return "Download{" +
            "mId=" + mId + "," +
            "mItemType=" + mItemType + "," +
            "mCatalogId=" + mCatalogId + "," +
            "mCatalogType=" + mCatalogType + "," +
            "mChapterId=" + mChapterId + "," +
            "mNewsItemId=" + mNewsItemId + "," +
            "mEngine=" + mEngine + "," +
            "mData=" + mData + "," +
            "mSizeInBytes=" + mSizeInBytes + "," +
            "mDownloaded=" + mDownloaded + "," +
            "mCreatedAt=" + mCreatedAt + "}";
    }



    public Download(Parcel in) {
        mId = in.readLong();
        mItemType = in.readString();
        mCatalogId = in.readLong();
        mCatalogType = in.readString();
        mChapterId = in.readLong();
        mNewsItemId = in.readLong();
        mEngine = in.readString();
        // The map is always created fresh before readMap fills it, so an unparcelled Download
        // never has a null mData.
        mData = new HashMap<>();
        // This class's loader is passed so readMap can resolve the classes of the values it
        // decodes.
        in.readMap(mData, this.getClass().getClassLoader());
        mSizeInBytes = in.readLong();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        mDownloaded = in.readByte() != 0x00;
        // Builds a new Date from the stored milliseconds, so the time matches the original to the
        // millisecond but is a separate object.
        mCreatedAt = new Date(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mItemType);
        dest.writeLong(mCatalogId);
        dest.writeString(mCatalogType);
        dest.writeLong(mChapterId);
        dest.writeLong(mNewsItemId);
        dest.writeString(mEngine);
        // writeMap writes the entry count and then each key and value with a type tag, which
        // readMap in the Parcel constructor decodes.
        dest.writeMap(mData);
        dest.writeLong(mSizeInBytes);
        dest.writeByte((byte) (mDownloaded ? 0x01 : 0x00));
        // mCreatedAt must be non-null here; calling getTime on null throws NullPointerException
        // and aborts the write.
        dest.writeLong(mCreatedAt.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by the name CREATOR when Android rebuilds a Download from a Parcel.
     */
    public static final Creator<Download> CREATOR = new Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };

    public long getCatalogId() {
        return mCatalogId;
    }

    public String getCatalogType() {
        return mCatalogType;
    }

    public long getChapterId() {
        return mChapterId;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public HashMap<String, String> getData() {
        return mData;
    }

    public boolean getDownloaded() {
        return mDownloaded;
    }

    public String getEngine() {
        return mEngine;
    }

    public long getId() {
        return mId;
    }

    public String getItemType() {
        return mItemType;
    }

    public long getNewsItemId() {
        return mNewsItemId;
    }

    public long getSizeInBytes() {
        return mSizeInBytes;
    }
}
