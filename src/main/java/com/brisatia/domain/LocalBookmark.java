/*
 * Holds one bookmark record as final fields and moves it between Android components through the
 * Parcelable contract. writeToParcel flattens the fields in a fixed sequence. The Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two methods
 * must change together. Dates travel as epoch milliseconds, booleans as single bytes, and the
 * string map goes through writeMap and readMap.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;

/**
 * An object that represents a locally stored user bookmark
 * on a archived chapter.
 */
public final class LocalBookmark implements Parcelable {


    /**
     * Stores each argument as given, including the Date and map references, so later changes the
     * caller makes to those objects show through the getters.
     */
    public LocalBookmark(long mId, long mChapterId, long mCatalogId, String mCatalogType, int mTime, long mRemoteId, Date mBookmarkedAt, String mToken, String mNotes, int mRevision, boolean mUploaded, boolean mRemoved, String mType, HashMap<String, String> mData, Date mCreatedAt, Date mUpdatedAt) {
        this.mId = mId;
        this.mChapterId = mChapterId;
        this.mCatalogId = mCatalogId;
        this.mCatalogType = mCatalogType;
        this.mTime = mTime;
        this.mRemoteId = mRemoteId;
        this.mBookmarkedAt = mBookmarkedAt;
        this.mToken = mToken;
        this.mNotes = mNotes;
        this.mRevision = mRevision;
        this.mUploaded = mUploaded;
        this.mRemoved = mRemoved;
        this.mType = mType;
        this.mData = mData;
        this.mCreatedAt = mCreatedAt;
        this.mUpdatedAt = mUpdatedAt;
    }


    @Override
    public String toString() {
        return "LocalBookmark{" +
                "mId=" + mId +
                ",mChapterId=" + mChapterId +
                ",mCatalogId=" + mCatalogId +
                ",mCatalogType=" + mCatalogType +
                ",mTime=" + mTime +
                ",mRemoteId=" + mRemoteId +
                ",mBookmarkedAt=" + mBookmarkedAt +
                ",mToken=" + mToken +
                ",mNotes=" + mNotes +
                ",mRevision=" + mRevision +
                ",mUploaded=" + mUploaded +
                ",mRemoved=" + mRemoved +
                ",mType=" + mType +
                ",mData=" + mData +
                ",mCreatedAt=" + mCreatedAt +
                ",mUpdatedAt=" + mUpdatedAt +
                "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is the wire format: each value must be read back by the Parcel
        // constructor at the same position and with the matching type, or every later field is
        // misread.
        out.writeLong(mId);
        out.writeLong(mChapterId);
        out.writeLong(mCatalogId);
        out.writeString(mCatalogType);
        out.writeInt(mTime);
        out.writeLong(mRemoteId);
        // Dates are stored as milliseconds since the epoch, so mBookmarkedAt, mCreatedAt and
        // mUpdatedAt must be non-null here; for example a date of 1000 ms is written as 1000 and
        // rebuilt as new Date(1000).
        out.writeLong(mBookmarkedAt.getTime());
        out.writeString(mToken);
        out.writeString(mNotes);
        out.writeInt(mRevision);
        // Each boolean becomes one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        out.writeByte((byte) (mUploaded ? 1 : 0));
        out.writeByte((byte) (mRemoved ? 1 : 0));
        out.writeString(mType);
        out.writeMap(mData);
        out.writeLong(mCreatedAt.getTime());
        out.writeLong(mUpdatedAt.getTime());
    }

    /**
     * Android rebuilds instances and arrays from a parcel through this public static field named
     * CREATOR.
     */
    public static final Creator<LocalBookmark> CREATOR =
            new Creator<LocalBookmark>() {

                public LocalBookmark createFromParcel(Parcel in) {
                    return new LocalBookmark(in);
                }

                public LocalBookmark[] newArray(int size) {
                    return new LocalBookmark[size];
                }
            };
    /**
     * Mirrors writeToParcel field for field, turning each stored long back into a Date.
     */
    public LocalBookmark(Parcel in) {
        mId = in.readLong();
        mChapterId = in.readLong();
        mCatalogId = in.readLong();
        mCatalogType = in.readString();
        mTime = in.readInt();
        mRemoteId = in.readLong();
        mBookmarkedAt = new Date(in.readLong());
        mToken = in.readString();
        mNotes = in.readString();
        mRevision = in.readInt();
        mUploaded = (in.readByte() != 0);
        mRemoved = (in.readByte() != 0);
        mType = in.readString();
        // readMap adds entries into an existing map, so an empty one is created first; this
        // class's own class loader is passed to resolve the values.
        mData = new HashMap();
        in.readMap(mData, getClass().getClassLoader());
        mCreatedAt = new Date(in.readLong());
        mUpdatedAt = new Date(in.readLong());
    }


    public Date getBookmarkedAt() {
        return mBookmarkedAt;
    }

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

    /**
     * Returns the stored map itself, so callers that modify it change this bookmark's data.
     */
    public HashMap<String, String> getData() {
        return mData;
    }

    public long getId() {
        return mId;
    }

    public String getNotes() {
        return mNotes;
    }

    public long getRemoteId() {
        return mRemoteId;
    }

    public boolean getRemoved() {
        return mRemoved;
    }

    public int getRevision() {
        return mRevision;
    }

    public int getTime() {
        return mTime;
    }

    public String getToken() {
        return mToken;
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


    /**
     * Every field is final and is set only by one of the two constructors; the Date and map
     * objects they refer to stay mutable.
     */
    final long mId;
    final long mChapterId;
    final long mCatalogId;
    final String mCatalogType;
    final int mTime;
    final long mRemoteId;
    final Date mBookmarkedAt;
    final String mToken;
    final String mNotes;
    final int mRevision;
    final boolean mUploaded;
    final boolean mRemoved;
    final String mType;
    final HashMap<String, String> mData;
    final Date mCreatedAt;
    final Date mUpdatedAt;


}
