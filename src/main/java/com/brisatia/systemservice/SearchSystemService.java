package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.helper.CustomerHelper;

import java.util.ArrayList;

public final class SearchSystemService extends SystemService {
    private SearchSystemService() {
    }

    /**
     * One page (startItem, maxItems) of the catalog's products that match the query: of the type
     * ("all" for any) and, when given, of the types and of the library (0 for any). A digital
     * license search finds only the titles that a digital license can take.
     */
    public static SearchSystemServiceSearchData search(String query, String type, ArrayList<String> types,
            long catalogLibraryId, boolean digitalLicense, int startItem, int maxItems) {
        Result result = post("search/search",
                "token", CustomerHelper.getToken(),
                "query", query,
                "type", type,
                "types", String.join(",", types),
                "catalog-library-id", catalogLibraryId,
                "digital-license", digitalLicense,
                "start-item", startItem,
                "max-items", maxItems);
        return new SearchSystemServiceSearchData(result.response, result.list("products", Product.class));
    }
}
