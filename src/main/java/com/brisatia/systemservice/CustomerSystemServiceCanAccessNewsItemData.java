/*
 * Pairs a boolean verdict with a reason string, both final and set by the constructor.
 */
package com.brisatia.systemservice;

public final class CustomerSystemServiceCanAccessNewsItemData {
    final boolean mCanAccess;
    final String mReason;


    /**
     * Nothing here ties the reason to the verdict; any reason, including null, is accepted with
     * either boolean.
     */
    public CustomerSystemServiceCanAccessNewsItemData(boolean canAccess, String reason) {
        mCanAccess = canAccess;
        mReason = reason;
    }

    public String toString() {
        return "CustomerSystemServiceCanAccessNewsItemData{" +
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
