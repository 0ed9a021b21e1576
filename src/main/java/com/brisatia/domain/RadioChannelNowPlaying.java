/*
 * Captures now-playing track metadata as an immutable value built in one constructor call: a
 * validity flag, title, artist, album, genre, duration, and start and end times.
 */
package com.brisatia.domain;

import java.util.Date;

/**
 * The Radio channel now playing.
 */
public final class RadioChannelNowPlaying {

    /**
     * Taken as given by the constructor. No method here checks any other field against this flag.
     */
    final boolean mIsValid;
    final String mTitle;
    final String mArtist;
    final String mAlbum;
    final String mGenre;
    final int mDuration;
    final Date mStartTime;
    final Date mEndTime;

    public RadioChannelNowPlaying(boolean isValid, String title, String artist,
        String album, String genre, int duration, Date startTime, Date endTime) {
        mIsValid = isValid;
        mTitle = title;
        mArtist = artist;
        mAlbum = album;
        mGenre = genre;
        mDuration = duration;
        // The Dates are stored by reference, and mDuration is stored as passed rather than derived
        // from them.
        mStartTime = startTime;
        mEndTime = endTime;
    }

    @Override
    public String toString() {
        return "RadioChannelNowPlaying{" +
            "mIsValid=" + mIsValid +
            ",mTitle=" + mTitle +
            ",mArtist=" + mArtist +
            ",mAlbum=" + mAlbum +
            ",mGenre=" + mGenre +
            ",mDuration=" + mDuration +
            ",mStartTime=" + mStartTime +
            ",mEndTime=" + mEndTime +
        "}";
    }

    public String getAlbum() {
        return mAlbum;
    }

    public String getArtist() {
        return mArtist;
    }

    public int getDuration() {
        return mDuration;
    }

    public Date getEndTime() {
        return mEndTime;
    }

    public String getGenre() {
        return mGenre;
    }

    public boolean getIsValid() {
        return mIsValid;
    }

    public Date getStartTime() {
        return mStartTime;
    }

    public String getTitle() {
        return mTitle;
    }
}
