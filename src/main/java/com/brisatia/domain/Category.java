/*
 * An immutable catalog category that can cross a Parcel: writeToParcel writes id, title and image,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A catalog category: id, title and image. Travels in a Parcel inside FeaturedData.
 */
public final class Category implements Parcelable {
    final long mId;
    final String mTitle;
    final String mImage;

    public Category(long id, String title, String image) {
        mId = id;
        mTitle = title;
        mImage = image;
    }

    @Override
    public String toString() {
        return "Category{" +
            "mId=" + mId +
            ",mTitle=" + mTitle +
            ",mImage=" + mImage +
            "}";
    }

    /** Reads the fields in the order writeToParcel writes them: id, title, image. */
    public Category(Parcel in) {
        mId = in.readLong();
        mTitle = in.readString();
        mImage = in.readString();
    }

    /**
     * Parcel readers such as readParcelable find this field by name to rebuild categories and
     * arrays of them.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order or these types without changing the Parcel constructor shifts every
        // field read after it.
        dest.writeLong(mId);
        dest.writeString(mTitle);
        dest.writeString(mImage);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    public long getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getTitle() {
        return mTitle;
    }
}
