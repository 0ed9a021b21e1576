/*
 * Couples a boolean verdict with a reason string, both final and set by the constructor.
 */
package com.brisatia.systemservice;

public final class CustomerSystemServiceCanAccessProductData {
    final boolean mCanAccess;
    final String mReason;


    /**
     * No check links the two arguments, so a reason may be null or present whether the boolean is
     * true or false.
     */
    public CustomerSystemServiceCanAccessProductData(boolean canAccess, String reason) {
        mCanAccess = canAccess;
        mReason = reason;
    }

    public String toString() {
        return "CustomerSystemServiceCanAccessProductData{" +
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
