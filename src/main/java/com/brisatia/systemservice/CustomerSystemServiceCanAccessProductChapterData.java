/*
 * Holds a boolean verdict and a reason string, both final and assigned once in the constructor.
 */
package com.brisatia.systemservice;

public final class CustomerSystemServiceCanAccessProductChapterData {
    final boolean mCanAccess;
    final String mReason;


    /**
     * The two values are independent: the constructor accepts any reason, including null, whatever
     * the boolean is.
     */
    public CustomerSystemServiceCanAccessProductChapterData(boolean canAccess, String reason) {
        mCanAccess = canAccess;
        mReason = reason;
    }

    public String toString() {
        return "CustomerSystemServiceCanAccessProductChapterData{" +
            "mCanAccess=" + mCanAccess +
            ",mReason=" + mReason +
            "}";
    }

    public boolean getCanAccess() {
        return mCanAccess;
    }

    public String getReason() {
        return mReason;
    }
}
