package com.brisatia.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.brisatia.core.ApplicationCore;
import com.brisatia.domain.Customer;
import com.brisatia.systemservice.SystemService;

/**
 * The signed-in customer, kept on the device as JSON in its own preferences.
 */
public final class CustomerHelper {
    static final String PREFERENCES = "brisatia_customer";
    static final String KEY_CUSTOMER = "customer";

    private CustomerHelper() {
    }

    /** The stored customer, or null when none has signed in. */
    public static Customer getCustomer() {
        String json = preferences().getString(KEY_CUSTOMER, null);
        return json == null ? null : SystemService.GSON.fromJson(json, Customer.class);
    }

    public static void setCustomer(Customer customer) {
        preferences().edit().putString(KEY_CUSTOMER, SystemService.GSON.toJson(customer)).apply();
    }

    /** The stored customer's token, or an empty one. */
    public static String getToken() {
        Customer customer = getCustomer();
        return customer != null && customer.getToken() != null ? customer.getToken() : "";
    }

    /** The id of the stored customer's subscription, or 0 without one. */
    public static long getSubscriptionId() {
        Customer customer = getCustomer();
        return customer != null && customer.getSubscription() != null ? customer.getSubscription().getId() : 0L;
    }

    static SharedPreferences preferences() {
        return ApplicationCore.shared().getContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
