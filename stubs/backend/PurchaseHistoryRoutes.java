// Stand-in for the app's backend: the customer's purchased products (see BackendServer).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PurchaseHistoryRoutes {
    private PurchaseHistoryRoutes() {
    }

    static void register(BackendServer server) {
        server.api("purchase/getHistory", PurchaseHistoryRoutes::history);
    }

    /** The customer's purchases (catalog ids, oldest first) as products in full, newest first. */
    static JsonObject history(Call call) {
        JsonObject customer = call.customer();
        JsonArray purchases = customer.has("purchases") ? customer.getAsJsonArray("purchases") : new JsonArray();
        JsonArray products = new JsonArray();
        for (int i = purchases.size() - 1; i >= 0; i--) {
            products.add(CatalogRoutes.answer(call.product(purchases.get(i).getAsLong()), call));
        }
        JsonObject answer = new JsonObject();
        answer.add("products", products);
        return answer;
    }
}
