/*
 * Links a catalog id to a library id under its own id, as an immutable value that can pass between
 * Android components through Parcelable. writeToParcel emits the three longs in declaration order,
 * and the Parcel constructor, used by CREATOR, reads them back in that order.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product library.
 */
public final class ProductLibrary implements Parcelable {

    final long mId;
    final long mCatalogId;
    final long mLibraryId;

    public ProductLibrary(long id, long catalogId, long libraryId) {
        mId = id;
        mCatalogId = catalogId;
        mLibraryId = libraryId;
    }

    @Override
    public String toString() {
        return "ProductLibrary{" +
            "mId=" + mId +
            ",mCatalogId=" + mCatalogId +
            ",mLibraryId=" + mLibraryId +
        "}";
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * The three longs carry no tags, so the Parcel constructor must read them in exactly this
     * sequence.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeLong(mCatalogId);
        dest.writeLong(mLibraryId);
    }

    public ProductLibrary(Parcel parcel) {
        mId = parcel.readLong();
        mCatalogId = parcel.readLong();
        mLibraryId = parcel.readLong();
    }

    public long getCatalogId() {
        return mCatalogId;
    }

    public long getId() {
        return mId;
    }

    public long getLibraryId() {
        return mLibraryId;
    }

    /**
     * Rebuilds instances for Android's parcel machinery by calling the Parcel constructor.
     */
    public static final Creator<ProductLibrary> CREATOR = new Creator<ProductLibrary>() {
        @Override public ProductLibrary createFromParcel(final Parcel parcel) {
            return new ProductLibrary(parcel);
        }

        @Override public ProductLibrary[] newArray(final int size) {
            return new ProductLibrary[size];
        }
    };
}
