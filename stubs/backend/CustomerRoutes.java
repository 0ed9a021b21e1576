// Stand-in for the app's backend: the customer's account (see BackendServer).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

final class CustomerRoutes {
    private CustomerRoutes() {
    }

    static void register(BackendServer server) {
        server.api("customer/getGuest", CustomerRoutes::getGuest);
        server.api("customer/getData", CustomerRoutes::getData);
        server.api("customer/updateEmail", CustomerRoutes::updateEmail);
    }

    /** A new guest from the data's guest template, with a new id and token. */
    static JsonObject getGuest(Call call) {
        JsonObject guest = BackendServer.copy(call.data.get("guest"));
        long id = 0;
        for (JsonElement customer : call.data.getAsJsonArray("customers")) {
            id = Math.max(id, customer.getAsJsonObject().get("customerId").getAsLong());
        }
        guest.addProperty("customerId", id + 1);
        guest.addProperty("token", UUID.randomUUID().toString());
        guest.addProperty("registerDate", now());
        guest.addProperty("createdAt", now());
        call.data.getAsJsonArray("customers").add(guest);
        return answer(guest, call);
    }

    static JsonObject getData(Call call) {
        return answer(call.customer(), call);
    }

    /** Gives the customer the e-mail unless another customer holds it; completing the registration is then no longer asked. */
    static JsonObject updateEmail(Call call) {
        JsonObject customer = call.customer();
        String email = call.param("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Call.Refused(400, "Invalid e-mail address.");
        for (JsonElement other : call.data.getAsJsonArray("customers")) {
            if (other != customer && email.equalsIgnoreCase(other.getAsJsonObject().get("email").getAsString())) {
                throw new Call.Refused(409, "This e-mail address is already used by another account.");
            }
        }
        customer.addProperty("email", email);
        customer.getAsJsonObject("loginAdditionalData").addProperty("action", "");
        return new JsonObject();
    }

    /** {"customer": the customer with each digital license's product in full}. */
    static JsonObject answer(JsonObject stored, Call call) {
        JsonObject customer = BackendServer.copy(stored);
        if (customer.has("bundleDigitalLicenses")) {
            for (JsonElement addon : customer.getAsJsonArray("bundleDigitalLicenses")) {
                long catalogId = addon.getAsJsonObject().getAsJsonObject("product").get("catalogId").getAsLong();
                addon.getAsJsonObject().add("product", CatalogRoutes.answer(call.product(catalogId), call));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("customer", customer);
        return answer;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
