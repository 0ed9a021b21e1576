package com.brisatia.systemservice;

import com.brisatia.domain.Voucher;
import com.brisatia.helper.CustomerHelper;

/**
 * Vouchers: a code that gives the stored customer a subscription plan.
 */
public final class VoucherSystemService extends SystemService {
    private VoucherSystemService() {
    }

    /** The voucher of the code, when the stored customer can use it; refused otherwise. */
    public static VoucherSystemServiceCheckData check(String code) {
        Result result = post("voucher/check", "token", CustomerHelper.getToken(), "code", code);
        return new VoucherSystemServiceCheckData(result.response, result.get("voucher", Voucher.class));
    }

    /** Uses the voucher of the code; the customer that the backend returns, with its plan, is stored. */
    public static VoucherSystemServiceUseData use(String code) {
        Result result = post("voucher/use", "token", CustomerHelper.getToken(), "code", code);
        CustomerSystemService.store(result);
        return new VoucherSystemServiceUseData(result.response);
    }
}
