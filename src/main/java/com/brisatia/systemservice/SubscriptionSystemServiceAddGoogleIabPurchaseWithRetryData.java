/*
 * Holds the same pair as the plain Google purchase holder, a Response and a Customer, under its
 * own type; the constructor sets both and the getters return them.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class SubscriptionSystemServiceAddGoogleIabPurchaseWithRetryData
{
	final Response mResponse;
	final Customer mCustomer;

	public SubscriptionSystemServiceAddGoogleIabPurchaseWithRetryData(Response response, Customer customer)
	{
		mResponse = response;
		mCustomer = customer;
	}

	@Override
	public String toString()
	{
		// String concatenation tolerates null fields here.
		return "SubscriptionSystemServiceAddGoogleIabPurchaseWithRetryData{mResponse=" + mResponse + ",mCustomer=" + mCustomer + "}";
	}

	public Customer getCustomer()
	{
		return mCustomer;
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
