/*
 * Holds an immutable snapshot of one queue entry: a string id, a DownloadStateEnum state, several
 * ids and counters, an int progress, a last-update Date, an error string, a URL, an extra string
 * map and an engine string. Unlike the other value types here, it does not implement Parcelable,
 * so it cannot be written to a Parcel as is. Beyond construction it offers only toString and
 * getters.
 */
package com.brisatia.domain;

import com.brisatia.enumerator.DownloadStateEnum;

import java.util.Date;
import java.util.HashMap;

public final class DownloadQueueItem {
    final String mId;
    final String mDownloadItemType;
    final DownloadStateEnum mState;
    final long mItemId;
    final String mItemType;
    final long mSubItemId;
    final long mCurrentSubItemId;
    final int mSubItemsTotal;
    final int mSubItemsTotalDownloaded;
    final int mProgress;
    final Date mLatestProgressUpdate;
    final String mErrorMessage;
    final String mUrl;
    final HashMap<String, String> mExtData;
    final String mEngine;

    /**
     * Values are stored without validation: subItemsTotalDownloaded is not compared with
     * subItemsTotal, and progress is not bounded, so an item reporting 5 of 3 or a progress of 150
     * can be built.
     */
    public DownloadQueueItem(String id, String downloadItemType, DownloadStateEnum state, long itemId, String itemType, long subItemId, long currentSubItemId, int subItemsTotal, int subItemsTotalDownloaded, int progress, Date latestProgressUpdate, String errorMessage, String url, HashMap<String, String> extData, String engine) {
        mId = id;
        mDownloadItemType = downloadItemType;
        mState = state;
        mItemId = itemId;
        mItemType = itemType;
        mSubItemId = subItemId;
        mCurrentSubItemId = currentSubItemId;
        mSubItemsTotal = subItemsTotal;
        mSubItemsTotalDownloaded = subItemsTotalDownloaded;
        mProgress = progress;
        mLatestProgressUpdate = latestProgressUpdate;
        mErrorMessage = errorMessage;
        mUrl = url;
        mExtData = extData;
        mEngine = engine;
    }

    @Override
    public String toString() {
        // Null fields, including a null state or Date, print as the text null rather than failing.
        return "DownloadQueueItem{" +
            "mId=" + mId + "," +
            "mDownloadItemType=" + mDownloadItemType + "," +
            "mState=" + mState + "," +
            "mItemId=" + mItemId + "," +
            "mItemType=" + mItemType + "," +
            "mSubItemId=" + mSubItemId + "," +
            "mCurrentSubItemId=" + mCurrentSubItemId + "," +
            "mSubItemsTotal=" + mSubItemsTotal + "," +
            "mSubItemsTotalDownloaded=" + mSubItemsTotalDownloaded + "," +
            "mProgress=" + mProgress + "," +
            "mLatestProgressUpdate=" + mLatestProgressUpdate + "," +
            "mErrorMessage=" + mErrorMessage + "," +
            "mUrl=" + mUrl + "," +
            "mExtData=" + mExtData + "," +
            "mEngine=" + mEngine + "}";
    }

    public long getCurrentSubItemId() {
        return mCurrentSubItemId;
    }

    public String getDownloadItemType() {
        return mDownloadItemType;
    }

    public String getEngine() {
        return mEngine;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Returns the same map that was passed to the constructor, so callers can change the contents
     * of this otherwise final snapshot.
     */
    public HashMap<String, String> getExtData() {
        return mExtData;
    }

    public String getId() {
        return mId;
    }

    public long getItemId() {
        return mItemId;
    }

    public String getItemType() {
        return mItemType;
    }

    /**
     * Returns the stored Date itself; because Date is mutable, calling setTime on it also changes
     * the value this item reports.
     */
    public Date getLatestProgressUpdate() {
        return mLatestProgressUpdate;
    }

    public int getProgress() {
        return mProgress;
    }

    public DownloadStateEnum getState() {
        return mState;
    }

    public long getSubItemId() {
        return mSubItemId;
    }

    public int getSubItemsTotal() {
        return mSubItemsTotal;
    }

    public int getSubItemsTotalDownloaded() {
        return mSubItemsTotalDownloaded;
    }

    public String getUrl() {
        return mUrl;
    }
}
