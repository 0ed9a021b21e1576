/*
 * Pairs a boolean download verdict with a reason string, both final and set only by the
 * constructor.
 */
package com.brisatia.systemservice;

public final class CustomerSystemServiceCanDownloadNewsItemData {
    final boolean mCanDownload;
    final String mReason;


    /**
     * The reason is stored as given, null included, with no dependence on whether the boolean is
     * true or false.
     */
    public CustomerSystemServiceCanDownloadNewsItemData(boolean canDownload, String reason) {
        mCanDownload = canDownload;
        mReason = reason;
    }

    public String toString() {
        return "CustomerSystemServiceCanDownloadNewsItemData{" +
            "mCanDownload=" + mCanDownload +
            ",mReason=" + mReason +
            "}";
    }

    public boolean getCanDownload() {
        return mCanDownload;
    }

    public String getReason() {
        return mReason;
    }
}
