package com.brisatia.helper;

import com.brisatia.core.ApplicationCore;

/**
 * The backend's addresses, from the marketplace settings.
 */
public final class MarketplaceHelper {
    private MarketplaceHelper() {
    }

    /** The site, where the backend's web pages live (<url>/backend/...). */
    public static String getMarketplaceUrl() {
        return ApplicationCore.shared().getMarketplace().getProductionBaseUrl();
    }

    /** The API that the system services call. */
    public static String getMarketplaceApiUrl() {
        return ApplicationCore.shared().getMarketplace().getProductionBaseApiUrl();
    }
}
