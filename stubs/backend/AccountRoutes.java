// Stand-in for the app's backend: vouchers, store purchases and the subscription web pages (see BackendServer).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        server.api("voucher/check", AccountRoutes::checkVoucher);
        server.api("voucher/use", AccountRoutes::useVoucher);
        server.api("subscription/recoveryGoogleIabPurchaseList", AccountRoutes::recoverGooglePurchases);
        server.route("/backend/", exchange -> page(exchange, server));
    }

    /** The voucher of the code, if the caller may use it: known, not expired, not used by the caller yet. */
    static JsonObject voucher(Call call) {
        JsonObject customer = call.customer();
        for (JsonElement element : call.data.getAsJsonArray("vouchers")) {
            JsonObject voucher = element.getAsJsonObject();
            if (!voucher.get("code").getAsString().equalsIgnoreCase(call.param("code").trim())) continue;
            if (!voucher.get("notExpired").getAsBoolean()) throw new Call.Refused(410, "This voucher has expired");
            if (voucher.get("onlyNewSubscriptions").getAsBoolean() && customer.get("hasSubscription").getAsBoolean()) {
                throw new Call.Refused(409, "This voucher is for new subscriptions only");
            }
            if (voucher.has("usedBy") && voucher.getAsJsonArray("usedBy").contains(customer.get("customerId"))) {
                throw new Call.Refused(409, "You have already used this voucher");
            }
            return voucher;
        }
        throw new Call.Refused(404, "This voucher does not exist");
    }

    /** The voucher's terms, without who used it. */
    static JsonObject checkVoucher(Call call) {
        JsonObject voucher = BackendServer.copy(voucher(call));
        voucher.remove("usedBy");
        JsonObject answer = new JsonObject();
        answer.add("voucher", voucher);
        return answer;
    }

    /** Gives the voucher's plan to the caller and answers the caller. */
    static JsonObject useVoucher(Call call) {
        JsonObject voucher = voucher(call);
        JsonObject customer = call.customer();
        if (!voucher.has("usedBy")) voucher.add("usedBy", new JsonArray());
        voucher.getAsJsonArray("usedBy").add(customer.get("customerId"));
        JsonObject subscription = customer.getAsJsonObject("subscription");
        subscription.add("planId", voucher.get("subscriptionPlanId"));
        subscription.add("gatewayId", voucher.get("gatewayId"));
        subscription.add("gatewayName", voucher.get("gatewayName"));
        subscription.addProperty("status", "active");
        subscription.addProperty("expired", false);
        customer.addProperty("hasSubscription", true);
        return CustomerRoutes.answer(customer, call);
    }

    /**
     * Binds each store purchase (by its purchaseToken) to the caller, unless another customer holds
     * it: then that customer is the answer.
     */
    static JsonObject recoverGooglePurchases(Call call) {
        JsonObject customer = call.customer();
        if (!call.data.has("googlePurchases")) call.data.add("googlePurchases", new JsonObject());
        JsonObject bound = call.data.getAsJsonObject("googlePurchases");
        for (JsonElement purchase : JsonParser.parseString(call.param("purchases")).getAsJsonArray()) {
            String token = purchase.getAsJsonObject().get("purchaseToken").getAsString();
            if (bound.has(token) && bound.get(token).getAsLong() != customer.get("customerId").getAsLong()) {
                return CustomerRoutes.answer(customerById(call, bound.get(token).getAsLong()), call);
            }
            bound.add(token, customer.get("customerId"));
            customer.addProperty("hasGoogle", true);
            customer.addProperty("hasSubscription", true);
        }
        return CustomerRoutes.answer(customer, call);
    }

    static JsonObject customerById(Call call, long customerId) {
        for (JsonElement customer : call.data.getAsJsonArray("customers")) {
            if (customer.getAsJsonObject().get("customerId").getAsLong() == customerId) return customer.getAsJsonObject();
        }
        throw new Call.Refused(404, "No such customer");
    }

    /** The web pages /backend/viewSubscriptionDetails and /backend/viewCancelSubscription of the caller (token). */
    static void page(HttpExchange exchange, BackendServer server) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/backend/".length());
        String body;
        int code = 200;
        synchronized (server.data) {
            try {
                JsonObject customer = new Call(exchange, BackendServer.params(exchange), server).customer();
                JsonObject subscription = customer.getAsJsonObject("subscription");
                boolean subscribed = customer.get("hasSubscription").getAsBoolean();
                String plan = subscribed ? "<p>Plan: " + text(subscription, "planName") + "</p><p>Status: "
                        + text(subscription, "status") + "</p><p>Valid until: " + text(subscription, "expireDate") + "</p>"
                        : "<p>You have no subscription.</p>";
                if (name.equals("viewSubscriptionDetails")) {
                    body = "<h1>Your subscription</h1><p>" + text(customer, "name") + "</p>" + plan;
                } else if (name.equals("viewCancelSubscription")) {
                    body = "<h1>Cancel your subscription</h1>" + plan
                            + (subscribed ? "<p>" + text(customer, "cancelInstructions") + "</p>" : "");
                } else {
                    throw new Call.Refused(404, "No such page");
                }
            } catch (Call.Refused refused) {
                code = refused.code;
                body = "<h1>" + escape(refused.getMessage()) + "</h1>";
            }
        }
        BackendServer.send(exchange, code, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? escape(object.get(key).getAsString()) : "";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
