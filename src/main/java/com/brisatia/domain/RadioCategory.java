/*
 * Holds a radio category's id, title and two image strings as an immutable value, set once by its
 * constructor and read through getters. Unlike the product types, it has no parcel support.
 */
package com.brisatia.domain;

/**
 * The Radio category.
 */
public final class RadioCategory {

    final long mId;
    final String mTitle;
    final String mImage;
    final String mThumbnail;

    public RadioCategory(long id, String title, String image, String thumbnail) {
        mId = id;
        mTitle = title;
        mImage = image;
        mThumbnail = thumbnail;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "RadioCategory{" +
            "mId=" + mId +
            ",mTitle=" + mTitle +
            ",mImage=" + mImage +
            ",mThumbnail=" + mThumbnail +
        "}";
    }

    public long getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getTitle() {
        return mTitle;
    }
}
