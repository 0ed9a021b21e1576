/*
 * Holds a boolean download verdict and a reason string, both final and assigned once in the
 * constructor.
 */
package com.brisatia.systemservice;

public final class CustomerSystemServiceCanDownloadProductData {
    final boolean mCanDownload;
    final String mReason;


    /**
     * Both arguments are stored unchecked; a null reason is kept and printed by toString as the
     * text null.
     */
    public CustomerSystemServiceCanDownloadProductData(boolean canDownload, String reason) {
        mCanDownload = canDownload;
        mReason = reason;
    }

    public String toString() {
        return "CustomerSystemServiceCanDownloadProductData{" +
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
