// Stand-in for the app's backend: the customer's digital licenses (see BackendServer).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DigitalLicenseRoutes {
    private DigitalLicenseRoutes() {
    }

    static void register(BackendServer server) {
        server.api("digitalLicense/selectBook", DigitalLicenseRoutes::selectBook);
    }

    /**
     * Binds a book of the addon's library to the customer's addon (request, addon and
     * subscription ids), once per addon, and gives the customer a license for it.
     */
    static JsonObject selectBook(Call call) {
        JsonObject customer = call.customer();
        for (JsonElement element : customer.getAsJsonArray("bundleDigitalLicenses")) {
            JsonObject addon = element.getAsJsonObject();
            if (addon.get("requestId").getAsLong() != call.longParam("request-id")
                    || addon.get("addonId").getAsLong() != call.longParam("addon-id")
                    || addon.get("subscriptionId").getAsLong() != call.longParam("subscription-id")) {
                continue;
            }
            if (addon.has("exchanged")) throw new Call.Refused(409, "This license was already exchanged");
            long catalogId = call.longParam("catalog-id");
            if (!CatalogRoutes.inLibrary(call.product(catalogId), addon.get("catalogLibraryId").getAsLong())) {
                throw new Call.Refused(400, "This book is not in the license's library");
            }
            JsonObject product = new JsonObject();
            product.addProperty("catalogId", catalogId);
            addon.add("product", product);
            addon.addProperty("exchanged", true);
            JsonObject license = new JsonObject();
            license.addProperty("catalogId", catalogId);
            license.addProperty("type", "digital-license");
            license.addProperty("expireAt", "2099-12-31 23:59:59");
            license.addProperty("createdAt", CustomerRoutes.now());
            customer.getAsJsonArray("licenses").add(license);
            customer.addProperty("hasLicenses", true);
            return new JsonObject();
        }
        throw new Call.Refused(404, "No such license");
    }
}
