/*
 * Describes where to fetch an EPUB file: a plain file URL, a separate DRM file URL, a hasDrm flag
 * and a DRM key, alongside the service Response. The constructor stores each value as given and
 * does not tie the flag to the other values.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class EbookSystemServiceGetEpubFileData {

    final Response mResponse;
    final String mFileUrl;
    final String mDrmFileUrl;
    final boolean mHasDrm;
    final String mDrmKey;

    /**
     * The parameters run response, fileUrl, drmFileUrl, hasDrm, drmKey; the two URL strings share
     * a type, so swapping them still compiles.
     */
    public EbookSystemServiceGetEpubFileData(Response response, String fileUrl, String drmFileUrl,
                                             boolean hasDrm, String drmKey) {
        mResponse = response;
        mFileUrl = fileUrl;
        mDrmFileUrl = drmFileUrl;
        mHasDrm = hasDrm;
        mDrmKey = drmKey;
    }

    @Override
    public String toString() {
        return "EbookSystemServiceGetEpubFileData{" +
                "mResponse=" + mResponse +
                ",mFileUrl=" + mFileUrl +
                ",mDrmFileUrl=" + mDrmFileUrl +
                ",mHasDrm=" + mHasDrm +
                ",mDrmKey=" + mDrmKey +
                "}";
    }

    public String getDrmFileUrl() {
        return mDrmFileUrl;
    }

    public String getDrmKey() {
        return mDrmKey;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public boolean getHasDrm() {
        return mHasDrm;
    }

    public Response getResponse() {
        return mResponse;
    }

}
