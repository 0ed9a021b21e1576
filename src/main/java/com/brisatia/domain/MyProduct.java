/*
 * Wraps a Product with its local archive id, catalog and list ids, download and removal flags,
 * source string and creation date, and carries them between Android components via Parcelable. The
 * Product is embedded inline through its own writeToParcel and its Product(Parcel) constructor.
 * Its bytes therefore sit between mId and mCatalogId, and both the writer and the reader must keep
 * that position.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * An object that represents a product downloaded and stored locally in the user archive.
 */
public final class MyProduct implements Parcelable {


    /**
     * The list id arrives as listId and is stored in mListId; the Product and Date references are
     * kept without copying.
     */
    public MyProduct(long mId, Product mProduct, long mCatalogId, long listId, boolean mDownloaded, boolean mDownloadedPartial, String mSource, boolean mRemoved, Date mCreatedAt) {
        this.mId = mId;
        this.mProduct = mProduct;
        this.mCatalogId = mCatalogId;
        this.mListId = listId;
        this.mDownloaded = mDownloaded;
        this.mDownloadedPartial = mDownloadedPartial;
        this.mSource = mSource;
        this.mRemoved = mRemoved;
        this.mCreatedAt = mCreatedAt;
    }


    @Override
    public String toString() {
        return "MyProduct{" +
                "mId=" + mId +
                ",mProduct=" + mProduct +
                ",mCatalogId=" + mCatalogId +
                ",mListId=" + mListId +
                ",mDownloaded=" + mDownloaded +
                ",mDownloadedPartial=" + mDownloadedPartial +
                ",mSource=" + mSource +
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
        // No type tag is written for the nested Product, so the reader must call the Product
        // constructor at exactly this step; mProduct must be non-null.
        mProduct.writeToParcel(out, flags);
        out.writeLong(mCatalogId);
        out.writeLong(mListId);
        // The three booleans are each written as a byte of 1 or 0, in the order downloaded,
        // partial, removed, with the source string between the second and third.
        out.writeByte((byte) (mDownloaded ? 1 : 0));
        out.writeByte((byte) (mDownloadedPartial ? 1 : 0));
        out.writeString(mSource);
        out.writeByte((byte) (mRemoved ? 1 : 0));
        // mCreatedAt must be non-null, because it travels as epoch milliseconds.
        out.writeLong(mCreatedAt.getTime());
    }

    /**
     * Parcelable.Creator that instantiates {@link MyProduct} objects.
     */
    public static final Creator<MyProduct> CREATOR =
            new Creator<MyProduct>() {

                public MyProduct createFromParcel(Parcel in) {
                    return new MyProduct(in);
                }

                public MyProduct[] newArray(int size) {
                    return new MyProduct[size];
                }
            };
    /**
     * Reads in writeToParcel's order; Product(Parcel) must consume exactly what
     * Product.writeToParcel wrote, or mCatalogId and every later field is read from the wrong
     * offset.
     */
    public MyProduct(Parcel in) {
        mId = in.readLong();
        mProduct = new Product(in);
        mCatalogId = in.readLong();
        mListId = in.readLong();
        mDownloaded = in.readByte() != 0;
        mDownloadedPartial = in.readByte() != 0;
        mSource = in.readString();
        mRemoved = in.readByte() != 0;
        mCreatedAt = new Date(in.readLong());
    }


    public long getCatalogId() {
        return mCatalogId;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public boolean getDownloaded() {
        return mDownloaded;
    }

    public boolean getDownloadedPartial() {
        return mDownloadedPartial;
    }

    public long getId() {
        return mId;
    }

    public long getListId() {
        return mListId;
    }

    public Product getProduct() {
        return mProduct;
    }

    public boolean getRemoved() {
        return mRemoved;
    }

    public String getSource() {
        return mSource;
    }


    final long mId;
    final Product mProduct;
    final long mCatalogId;
    final long mListId;
    final boolean mDownloaded;
    final boolean mDownloadedPartial;
    final String mSource;
    final boolean mRemoved;
    final Date mCreatedAt;


}
