/*
 * Describes one season of a catalog entry, with its ids, title, image details and two dates, as an
 * immutable Parcelable value. Callers build it with the field constructor. writeToParcel flattens
 * the fields in declaration order, writing the flag as a byte and each Date as epoch milliseconds.
 * The Parcel constructor behind CREATOR restores them in that same order.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * The product season.
 */
public final class ProductSeason implements Parcelable {

    final long mId;
    final long mCatalogId;
    final long mSeasonId;
    final String mTitle;
    final boolean mHasImage;
    final String mCoverImage;
    final String mMostCommonColor;
    /**
     * Both Dates must be non-null when parcelled, since writeToParcel calls getTime() on each.
     */
    final Date mPubDate;
    final Date mCreatedAt;

    public ProductSeason(long id, long catalogId, long seasonId,
        String title, boolean hasImage, String coverImage,
        String mostCommonColor, Date pubDate, Date createdAt) {
        mId = id;
        mCatalogId = catalogId;
        mSeasonId = seasonId;
        mTitle = title;
        mHasImage = hasImage;
        mCoverImage = coverImage;
        mMostCommonColor = mostCommonColor;
        mPubDate = pubDate;
        mCreatedAt = createdAt;
    }

    @Override
    public String toString() {
        // Null Strings or Dates print as null, and Dates use Date.toString.
        return "ProductSeason{" +
            "mId=" + mId +
            ",mCatalogId=" + mCatalogId +
            ",mSeasonId=" + mSeasonId +
            ",mTitle=" + mTitle +
            ",mHasImage=" + mHasImage +
            ",mCoverImage=" + mCoverImage +
            ",mMostCommonColor=" + mMostCommonColor +
            ",mPubDate=" + mPubDate +
            ",mCreatedAt=" + mCreatedAt +
        "}";
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Fields are written by position, without names. Any change to this sequence must be matched
     * in the Parcel constructor, or later fields will be read from the wrong bytes.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeLong(mCatalogId);
        dest.writeLong(mSeasonId);
        dest.writeString(mTitle);
        // mHasImage becomes 1 or 0. The reader maps any non-zero byte back to true.
        dest.writeByte((byte) (mHasImage ? 1 : 0));
        dest.writeString(mCoverImage);
        dest.writeString(mMostCommonColor);
        dest.writeLong(mPubDate.getTime());
        dest.writeLong(mCreatedAt.getTime());
    }

    /**
     * Mirrors writeToParcel read for read. The restored Dates are new objects carrying the same
     * millisecond values.
     */
    public ProductSeason(Parcel parcel) {
        mId = parcel.readLong();
        mCatalogId = parcel.readLong();
        mSeasonId = parcel.readLong();
        mTitle = parcel.readString();
        mHasImage = parcel.readByte() != 0;
        mCoverImage = parcel.readString();
        mMostCommonColor = parcel.readString();
        mPubDate = new Date(parcel.readLong());
        mCreatedAt = new Date(parcel.readLong());
    }

    public long getCatalogId() {
        return mCatalogId;
    }

    public String getCoverImage() {
        return mCoverImage;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public boolean getHasImage() {
        return mHasImage;
    }

    public long getId() {
        return mId;
    }

    public String getMostCommonColor() {
        return mMostCommonColor;
    }

    public Date getPubDate() {
        return mPubDate;
    }

    public long getSeasonId() {
        return mSeasonId;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Required by Parcelable. newArray only allocates an array of nulls.
     */
    public static final Creator<ProductSeason> CREATOR = new Creator<ProductSeason>() {
        @Override public ProductSeason createFromParcel(final Parcel parcel) {
            return new ProductSeason(parcel);
        }

        @Override public ProductSeason[] newArray(final int size) {
            return new ProductSeason[size];
        }
    };
}
