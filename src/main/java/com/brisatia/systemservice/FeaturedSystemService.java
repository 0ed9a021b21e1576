package com.brisatia.systemservice;

import com.brisatia.domain.FeaturedData;
import com.brisatia.helper.CustomerHelper;

public final class FeaturedSystemService extends SystemService {
    private FeaturedSystemService() {
    }

    /** The featured sections (banners, carousels) of a screen: "home", "kids", or a catalog type. */
    public static FeaturedSystemServiceGetData getData(String screen) {
        Result result = post("featured/getData", "token", CustomerHelper.getToken(), "screen", screen);
        return new FeaturedSystemServiceGetData(result.response, result.list("list", FeaturedData.class),
                result.string("headerBehavior"), result.string("title"));
    }
}
