package com.brisatia.systemservice;

import com.brisatia.helper.CustomerHelper;

public final class EbookSystemService extends SystemService {
    private EbookSystemService() {
    }

    /** Where the ebook's EPUB is, and its DRM key when it is protected. */
    public static EbookSystemServiceGetEpubFileData getEpubFile(long catalogId) {
        Result result = post("ebook/getEpubFile", "token", CustomerHelper.getToken(), "catalog-id", catalogId);
        return new EbookSystemServiceGetEpubFileData(result.response, result.string("fileUrl"),
                result.string("drmFileUrl"), result.bool("hasDrm"), result.string("drmKey"));
    }
}
