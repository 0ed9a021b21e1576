/*
 * Posts the catalog, addon, subscription and request ids to digitalLicense/selectBook with the
 * token the caller gives. It hands back only the backend's Response.
 */
package com.brisatia.systemservice;

public final class DigitalLicenseSystemService extends SystemService {
    private DigitalLicenseSystemService() {
    }

    /** Binds the catalog item to the customer's digital-license addon of that subscription request. */
    public static DigitalLicenseSystemServiceSelectBookData selectBook(long catalogId, long addonId,
            long subscriptionId, long requestId, String token) {
        Result result = post("digitalLicense/selectBook",
                "token", token,
                "catalog-id", catalogId,
                "addon-id", addonId,
                "subscription-id", subscriptionId,
                "request-id", requestId);
        return new DigitalLicenseSystemServiceSelectBookData(result.response);
    }
}
