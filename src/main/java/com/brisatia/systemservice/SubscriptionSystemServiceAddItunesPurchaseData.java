/*
 * Pairs a Response with a Customer value in two final fields set once by the constructor and
 * exposed through getCustomer and getResponse.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class SubscriptionSystemServiceAddItunesPurchaseData
{
	final Response mResponse;
	final Customer mCustomer;

	public SubscriptionSystemServiceAddItunesPurchaseData(Response response, Customer customer)
	{
		mResponse = response;
		// The Customer reference is kept as passed, with no copy.
		mCustomer = customer;
	}

	@Override
	public String toString()
	{
		return "SubscriptionSystemServiceAddItunesPurchaseData{mResponse=" + mResponse + ",mCustomer=" + mCustomer + "}";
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
