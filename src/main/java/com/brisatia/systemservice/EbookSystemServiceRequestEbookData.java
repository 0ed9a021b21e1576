/*
 * Holds a Response together with two strings, a file URL and an item partner id, in final fields
 * set once by the constructor and read back through getters. The fields are package-private, so
 * classes in this package can also read them directly.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class EbookSystemServiceRequestEbookData {
    final Response mResponse;
    final String mFileUrl;
    final String mItemPartnerId;

    public EbookSystemServiceRequestEbookData(Response response, String fileUrl, String itemPartnerId) {
        mResponse = response;
        mFileUrl = fileUrl;
        mItemPartnerId = itemPartnerId;
    }

    @Override
    public String
    toString() {
        return "EbookSystemServiceRequestEbookData{" +
            "mResponse=" + mResponse +
            ",mFileUrl=" + mFileUrl +
            ",mItemPartnerId=" + mItemPartnerId +
            "}";
    }

    public String
    getFileUrl() {
        return mFileUrl;
    }

    public String
    getItemPartnerId() {
        return mItemPartnerId;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
