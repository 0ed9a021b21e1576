/*
 * Identifies a product by id, with its type, name, category and subcategory strings, as an
 * immutable Parcelable value. writeToParcel sends the long id first and then the four strings in
 * declaration order. The Parcel constructor used by CREATOR reads them back in that order.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reference product.
 */
public final class ReferenceProduct implements Parcelable {

    final long mId;
    final String mType;
    final String mName;
    final String mCategory;
    final String mSubcategory;

    public ReferenceProduct(long id, String type, String name,
        String category, String subcategory) {
        mId = id;
        mType = type;
        mName = name;
        mCategory = category;
        mSubcategory = subcategory;
    }

    @Override
    public String toString() {
        return "ReferenceProduct{" +
            "mId=" + mId +
            ",mType=" + mType +
            ",mName=" + mName +
            ",mCategory=" + mCategory +
            ",mSubcategory=" + mSubcategory +
        "}";
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Parcel keeps no field names. Swapping two of these String writes would silently swap the
     * restored values unless the reads change too.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mId);
        dest.writeString(mType);
        dest.writeString(mName);
        dest.writeString(mCategory);
        dest.writeString(mSubcategory);
    }

    /**
     * Any String that was null when written comes back as null.
     */
    public ReferenceProduct(Parcel parcel) {
        mId = parcel.readLong();
        mType = parcel.readString();
        mName = parcel.readString();
        mCategory = parcel.readString();
        mSubcategory = parcel.readString();
    }

    public String getCategory() {
        return mCategory;
    }

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getSubcategory() {
        return mSubcategory;
    }

    public String getType() {
        return mType;
    }

    /**
     * newArray only allocates, so its entries start as null.
     */
    public static final Creator<ReferenceProduct> CREATOR = new Creator<ReferenceProduct>() {
        @Override public ReferenceProduct createFromParcel(final Parcel parcel) {
            return new ReferenceProduct(parcel);
        }

        @Override public ReferenceProduct[] newArray(final int size) {
            return new ReferenceProduct[size];
        }
    };
}
