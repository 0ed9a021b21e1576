package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.helper.CustomerHelper;

/**
 * Subscriptions bought in the app's store.
 */
public final class SubscriptionSystemService extends SystemService {
    private SubscriptionSystemService() {
    }

    /**
     * Sends the store's purchases (a JSON array of the store's purchase records) for the stored
     * customer. The backend binds each to a customer and answers the customer that they belong to,
     * which may be another one.
     */
    public static SubscriptionSystemServiceRecoveryGoogleIabPurchaseListData recoveryGoogleIabPurchaseList(String purchases) {
        Result result = post("subscription/recoveryGoogleIabPurchaseList", "token", CustomerHelper.getToken(), "purchases", purchases);
        return new SubscriptionSystemServiceRecoveryGoogleIabPurchaseListData(result.response, result.get("customer", Customer.class));
    }
}
