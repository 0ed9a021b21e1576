/*
 * Tells a podcast from other products: only the exact, case-sensitive catalog type "podcast"
 * counts.
 */
package com.brisatia.helper;

import com.brisatia.domain.Product;

public final class ProductHelper {
    private ProductHelper() {
    }

    public static boolean isPodcastType(Product product) {
        return "podcast".equals(product.getCatalogType());
    }
}
