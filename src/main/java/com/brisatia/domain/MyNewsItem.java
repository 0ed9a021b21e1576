/*
 * Pairs a local archive entry's id, flags and creation date with the full NewsItem it refers to,
 * and passes both across Android components via Parcelable. The nested NewsItem is written inline
 * with its own writeToParcel and read back with its Parcel constructor at the same position.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * An object that represents news downloaded and stored locally in the user archive.
 */
public final class MyNewsItem implements Parcelable {


    public MyNewsItem(long mId, long mNewsItemId, NewsItem mNewsItem, boolean mDownloaded, boolean mRemoved, Date mCreatedAt) {
        this.mId = mId;
        this.mNewsItemId = mNewsItemId;
        this.mNewsItem = mNewsItem;
        this.mDownloaded = mDownloaded;
        this.mRemoved = mRemoved;
        this.mCreatedAt = mCreatedAt;
    }


    @Override
    public String toString() {
        return "MyNewsItem{" +
                "mId=" + mId +
                ",mNewsItemId=" + mNewsItemId +
                ",mNewsItem=" + mNewsItem +
                ",mDownloaded=" + mDownloaded +
                ",mRemoved=" + mRemoved +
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
        out.writeLong(mNewsItemId);
        // Writing the NewsItem directly, rather than as a tagged parcelable, stores no class name,
        // so the reader must rebuild a NewsItem at exactly this point; mNewsItem must be non-null.
        mNewsItem.writeToParcel(out, flags);
        out.writeByte((byte) (mDownloaded ? 1 : 0));
        out.writeByte((byte) (mRemoved ? 1 : 0));
        // mCreatedAt must be non-null, because it is stored as epoch milliseconds.
        out.writeLong(mCreatedAt.getTime());
    }

    /**
     * Parcelable.Creator that instantiates {@link MyNewsItem} objects.
     */
    public static final Creator<MyNewsItem> CREATOR =
            new Creator<MyNewsItem>() {

                public MyNewsItem createFromParcel(Parcel in) {
                    return new MyNewsItem(in);
                }

                public MyNewsItem[] newArray(int size) {
                    return new MyNewsItem[size];
                }
            };
    public MyNewsItem(Parcel in) {
        mId = in.readLong();
        mNewsItemId = in.readLong();
        // Must consume exactly the bytes NewsItem wrote, so that the parcel is left at the two
        // flag bytes that follow.
        mNewsItem = new NewsItem(in);
        mDownloaded = (in.readByte() != 0);
        // Any non-zero byte reads as true, matching the 1 or 0 that was written.
        mRemoved = (in.readByte() != 0);
        mCreatedAt = new Date(in.readLong());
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

    public NewsItem getNewsItem() {
        return mNewsItem;
    }

    public long getNewsItemId() {
        return mNewsItemId;
    }

    public boolean getRemoved() {
        return mRemoved;
    }


    final long mId;
    final long mNewsItemId;
    final NewsItem mNewsItem;
    final boolean mDownloaded;
    final boolean mRemoved;
    final Date mCreatedAt;


}
