/*
 * Describes one radio channel as an immutable value: its id, title, category title, stream
 * address, three image strings, a realtime source and address, and a free-content flag. The
 * constructor sets every field once, getters return the fields unchanged, and toString lists them
 * all. The class has no parcel support.
 */
package com.brisatia.domain;

/**
 * The Radio channel.
 */
public final class RadioChannel {

    final long mId;
    final String mTitle;
    final String mCategoryTitle;
    final String mStreamUrl;
    final String mImage;
    final String mThumbnail;
    final String mFeaturedThumbnail;
    final String mRealtimeSource;
    final String mRealtimeUrl;
    final boolean mFreeContent;

    /**
     * Stores every argument as given, with no null or format checks on the address strings.
     */
    public RadioChannel(long id, String title, String categoryTitle, String streamUrl, String image,
        String thumbnail, String featuredThumbnail, String realtimeSource,
        String realtimeUrl, boolean freeContent) {

        mId = id;
        mTitle = title;
        mCategoryTitle = categoryTitle;
        mStreamUrl = streamUrl;
        mImage = image;
        mThumbnail = thumbnail;
        mFeaturedThumbnail = featuredThumbnail;
        mRealtimeSource = realtimeSource;
        mRealtimeUrl = realtimeUrl;
        mFreeContent = freeContent;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order. A null field shows as the text null.
        return "RadioChannel{" +
            "mId=" + mId +
            ",mTitle=" + mTitle +
            ",mCategoryTitle=" + mCategoryTitle +
            ",mStreamUrl=" + mStreamUrl +
            ",mImage=" + mImage +
            ",mThumbnail=" + mThumbnail +
            ",mFeaturedThumbnail=" + mFeaturedThumbnail +
            ",mRealtimeSource=" + mRealtimeSource +
            ",mRealtimeUrl=" + mRealtimeUrl +
            ",mFreeContent=" + mFreeContent +
        "}";
    }

    public String getCategoryTitle() {
        return mCategoryTitle;
    }

    public String getFeaturedThumbnail() {
        return mFeaturedThumbnail;
    }

    /**
     * Returned as stored. Nothing else in this class reads or depends on this flag.
     */
    public boolean getFreeContent() {
        return mFreeContent;
    }

    public long getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getRealtimeSource() {
        return mRealtimeSource;
    }

    public String getRealtimeUrl() {
        return mRealtimeUrl;
    }

    public String getStreamUrl() {
        return mStreamUrl;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getTitle() {
        return mTitle;
    }
}
