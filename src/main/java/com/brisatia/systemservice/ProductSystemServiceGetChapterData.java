/*
 * Bundles a Response with a single Product and one ProductChapter, all set in the constructor
 * without checks.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.ProductChapter;
import com.brisatia.domain.Response;

public final class ProductSystemServiceGetChapterData {
    final Response mResponse;
    final Product mProduct;
    final ProductChapter mChapter;

    public ProductSystemServiceGetChapterData(Response response, Product product, ProductChapter chapter) {
        mResponse = response;
        mProduct = product;
        mChapter = chapter;
    }

    @Override
    public String
    toString() {
        return "ProductSystemServiceGetChapterData{" +
            "mResponse=" + mResponse +
            ",mProduct=" + mProduct +
            ",mChapter=" + mChapter +
            "}";
    }

    /**
     * Returns the stored chapter as given. Nothing in this class ties it to mProduct, so whether
     * the chapter belongs to that product depends entirely on the code that built this object.
     */
    public ProductChapter
    getChapter() {
        return mChapter;
    }

    public Product
    getProduct() {
        return mProduct;
    }

    public Response
    getResponse() {
        return mResponse;
    }
}
