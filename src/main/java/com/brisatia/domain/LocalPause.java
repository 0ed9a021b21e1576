/*
 * Holds one pause record as final fields, including its time, season id and chapter order, and
 * passes it between Android components through Parcelable. writeToParcel writes the fields in a
 * fixed sequence. The Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so both must be edited together.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;

/**
 * An object that represents a locally stored user pause
 * on a archived chapter.
 */
public final class LocalPause implements Parcelable {


    /**
     * Keeps the passed Date and map references as they are, without copying.
     */
    public LocalPause(long mId, long mChapterId, long mCatalogId, String mCatalogType, int mTime, Date mPausedAt, String mToken, boolean mUploaded, String mType, long mSeasonId, String mChapterOrder, HashMap<String, String> mData, Date mCreatedAt) {
        this.mId = mId;
        this.mChapterId = mChapterId;
        this.mCatalogId = mCatalogId;
        this.mCatalogType = mCatalogType;
        this.mTime = mTime;
        this.mPausedAt = mPausedAt;
        this.mToken = mToken;
        this.mUploaded = mUploaded;
        this.mType = mType;
        this.mSeasonId = mSeasonId;
        this.mChapterOrder = mChapterOrder;
        this.mData = mData;
        this.mCreatedAt = mCreatedAt;
    }


    @Override
    public String toString() {
        return "LocalPause{" +
                "mId=" + mId +
                ",mChapterId=" + mChapterId +
                ",mCatalogId=" + mCatalogId +
                ",mCatalogType=" + mCatalogType +
                ",mTime=" + mTime +
                ",mPausedAt=" + mPausedAt +
                ",mToken=" + mToken +
                ",mUploaded=" + mUploaded +
                ",mType=" + mType +
                ",mSeasonId=" + mSeasonId +
                ",mChapterOrder=" + mChapterOrder +
                ",mData=" + mData +
                ",mCreatedAt=" + mCreatedAt +
                "}";
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This sequence defines the parcel layout; the Parcel constructor reads the same types at
        // the same positions, so inserting or reordering a write shifts every later read.
        out.writeLong(mId);
        out.writeLong(mChapterId);
        out.writeLong(mCatalogId);
        out.writeString(mCatalogType);
        out.writeInt(mTime);
        // mPausedAt and mCreatedAt must be non-null, since each is flattened to epoch milliseconds
        // via getTime.
        out.writeLong(mPausedAt.getTime());
        out.writeString(mToken);
        // True is written as byte 1 and false as 0; on read, any non-zero byte gives true.
        out.writeByte((byte) (mUploaded ? 1 : 0));
        out.writeString(mType);
        out.writeLong(mSeasonId);
        out.writeString(mChapterOrder);
        out.writeMap(mData);
        out.writeLong(mCreatedAt.getTime());
    }

    public static final Creator<LocalPause> CREATOR =
            new Creator<LocalPause>() {

                public LocalPause createFromParcel(Parcel in) {
                    return new LocalPause(in);
                }

                public LocalPause[] newArray(int size) {
                    return new LocalPause[size];
                }
            };
    /**
     * Rebuilds the object in writeToParcel's order and turns each stored long back into a Date;
     * for example 5000 becomes new Date(5000).
     */
    public LocalPause(Parcel in) {
        mId = in.readLong();
        mChapterId = in.readLong();
        mCatalogId = in.readLong();
        mCatalogType = in.readString();
        mTime = in.readInt();
        mPausedAt = new Date(in.readLong());
        mToken = in.readString();
        mUploaded = (in.readByte() != 0);
        mType = in.readString();
        mSeasonId = in.readLong();
        mChapterOrder = in.readString();
        // readMap fills an existing map rather than returning one, so an empty map is created
        // first and then loaded using this class's class loader.
        mData = new HashMap();
        in.readMap(mData, getClass().getClassLoader());
        mCreatedAt = new Date(in.readLong());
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

    public String getChapterOrder() {
        return mChapterOrder;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    /**
     * Hands out the stored map itself, so edits by the caller change this pause's data.
     */
    public HashMap<String, String> getData() {
        return mData;
    }

    public long getId() {
        return mId;
    }

    public Date getPausedAt() {
        return mPausedAt;
    }

    public long getSeasonId() {
        return mSeasonId;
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

    public boolean getUploaded() {
        return mUploaded;
    }


    /**
     * All fields are final and are assigned once by a constructor; the Date and map objects they
     * refer to can still be mutated.
     */
    final long mId;
    final long mChapterId;
    final long mCatalogId;
    final String mCatalogType;
    final int mTime;
    final Date mPausedAt;
    final String mToken;
    final boolean mUploaded;
    final String mType;
    final long mSeasonId;
    final String mChapterOrder;
    final HashMap<String, String> mData;
    final Date mCreatedAt;


}
