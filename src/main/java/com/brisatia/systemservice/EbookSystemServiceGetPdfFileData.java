/*
 * Pairs a service Response with a single file URL and has no DRM fields, unlike the EPUB result
 * type.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class EbookSystemServiceGetPdfFileData {

    final Response mResponse;
    final String mFileUrl;

    /**
     * Both values are stored unchecked, so a null or empty URL is kept and returned by getFileUrl.
     */
    public EbookSystemServiceGetPdfFileData(Response response, String fileUrl) {
        mResponse = response;
        mFileUrl = fileUrl;
    }

    @Override
    public String toString() {
        return "EbookSystemServiceGetPdfFileData{" +
                "mResponse=" + mResponse +
                ",mFileUrl=" + mFileUrl +
                "}";
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public Response getResponse() {
        return mResponse;
    }

}
