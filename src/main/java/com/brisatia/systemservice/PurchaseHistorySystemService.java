/*
 * Fetches the stored customer's bought products from purchase/getHistory.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.helper.CustomerHelper;

public final class PurchaseHistorySystemService extends SystemService {
    private PurchaseHistorySystemService() {
    }

    /** The products that the stored customer bought, newest purchase first. */
    public static PurchaseHistorySystemServiceGetListData getList() {
        Result result = post("purchase/getHistory", "token", CustomerHelper.getToken());
        // The list is empty, never null, when the call fails or the answer has no readable
        // "products" key.
        return new PurchaseHistorySystemServiceGetListData(result.response, result.list("products", Product.class));
    }
}
