package com.brisatia.systemservice;

import com.brisatia.core.ApplicationCore;
import com.brisatia.domain.Customer;
import com.brisatia.helper.CustomerHelper;

/**
 * The customer's account on the backend. A customer that the backend returns becomes the stored
 * customer (CustomerHelper).
 */
public final class CustomerSystemService extends SystemService {
    private CustomerSystemService() {
    }

    /** Signs in as a new guest of this device. */
    public static CustomerSystemServiceGetGuestData getGuest() {
        Result result = post("customer/getGuest",
                "device-id", ApplicationCore.shared().getDeviceData().getUniqueIdentifier(),
                "app-version", ApplicationCore.shared().getDeviceData().getAppVersion());
        Customer customer = store(result);
        return new CustomerSystemServiceGetGuestData(result.response, customer);
    }

    /** Reloads the stored customer by its token. */
    public static CustomerSystemServiceGetData getData() {
        Result result = post("customer/getData", "token", CustomerHelper.getToken());
        Customer customer = store(result);
        return new CustomerSystemServiceGetData(result.response, customer);
    }

    /** Gives the stored customer this e-mail; the backend refuses one that another customer holds. */
    public static CustomerSystemServiceUpdateEmailData updateEmail(String email) {
        Result result = post("customer/updateEmail", "token", CustomerHelper.getToken(), "email", email);
        return new CustomerSystemServiceUpdateEmailData(result.response);
    }

    static Customer store(Result result) {
        Customer customer = result.get("customer", Customer.class);
        if (result.response.getSuccess() && customer != null) {
            CustomerHelper.setCustomer(customer);
        }
        return customer;
    }
}
