/*
 * Links a local archive entry, by its own id, chapter id and catalog id, to the full
 * ProductChapter it describes, along with a download flag and a creation date. It passes the entry
 * between Android components via Parcelable. The ProductChapter is written inline after the flag
 * byte and rebuilt by its Parcel constructor at the same position.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * An object that represents a chapter downloaded and stored locally in the user archive.
 */
public final class MyProductChapter implements Parcelable {


    public MyProductChapter(long mId, long mChapterId, long mCatalogId, boolean mDownloaded, ProductChapter mProductChapter, Date mCreatedAt) {
        this.mId = mId;
        this.mChapterId = mChapterId;
        this.mCatalogId = mCatalogId;
        this.mDownloaded = mDownloaded;
        this.mProductChapter = mProductChapter;
        this.mCreatedAt = mCreatedAt;
    }


    @Override
    public String toString() {
        return "MyProductChapter{" +
                "mId=" + mId +
                ",mChapterId=" + mChapterId +
                ",mCatalogId=" + mCatalogId +
                ",mDownloaded=" + mDownloaded +
                ",mProductChapter=" + mProductChapter +
                ",mCreatedAt=" + mCreatedAt +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(mId);
        out.writeLong(mChapterId);
        out.writeLong(mCatalogId);
        out.writeByte((byte) (mDownloaded ? 1 : 0));
        // Written without a type tag, so the reader must call the ProductChapter constructor here,
        // after reading the flag byte; mProductChapter must be non-null.
        mProductChapter.writeToParcel(out, flags);
        // mCreatedAt must be non-null, since it is flattened to milliseconds with getTime.
        out.writeLong(mCreatedAt.getTime());
    }

    /**
     * Parcelable.Creator that instantiates {@link MyProductChapter} objects.
     */
    public static final Creator<MyProductChapter> CREATOR =
            new Creator<MyProductChapter>() {

                public MyProductChapter createFromParcel(Parcel in) {
                    return new MyProductChapter(in);
                }

                public MyProductChapter[] newArray(int size) {
                    return new MyProductChapter[size];
                }
            };
    /**
     * Follows writeToParcel's order exactly; if ProductChapter(Parcel) read more or fewer bytes
     * than its writer produced, mCreatedAt would be taken from the wrong offset.
     */
    public MyProductChapter(Parcel in) {
        mId = in.readLong();
        mChapterId = in.readLong();
        mCatalogId = in.readLong();
        // Byte 1 was written for true and 0 for false; any non-zero value reads as true.
        mDownloaded = (in.readByte() != 0);
        mProductChapter = new ProductChapter(in);
        mCreatedAt = new Date(in.readLong());
    }


    public long getCatalogId() {
        return mCatalogId;
    }

    public long getChapterId() {
        return mChapterId;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public boolean getDownloaded() {
        return mDownloaded;
    }

    public long getId() {
        return mId;
    }

    public ProductChapter getProductChapter() {
        return mProductChapter;
    }


    final long mId;
    final long mChapterId;
    final long mCatalogId;
    final boolean mDownloaded;
    final ProductChapter mProductChapter;
    final Date mCreatedAt;


}
