/*
 * Fetches a product's chapters from product/getChapters using the stored customer's token.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.ProductChapter;
import com.brisatia.helper.CustomerHelper;

public final class ProductSystemService extends SystemService {
    private ProductSystemService() {
    }

    /** The product's chapters, each with its media URL. */
    public static ProductSystemServiceGetChaptersData getChapters(long catalogId) {
        Result result = post("product/getChapters", "token", CustomerHelper.getToken(), "catalog-id", catalogId);
        // The list is empty when the call fails, so only the Response tells a failure from a
        // product without chapters.
        return new ProductSystemServiceGetChaptersData(result.response, result.list("chapters", ProductChapter.class));
    }
}
