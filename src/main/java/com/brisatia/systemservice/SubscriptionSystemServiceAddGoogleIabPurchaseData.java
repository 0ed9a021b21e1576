/*
 * Pairs a Response with a Customer value; both final fields are set once by the constructor and
 * returned unchanged through getCustomer and getResponse.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class SubscriptionSystemServiceAddGoogleIabPurchaseData
{
	final Response mResponse;
	final Customer mCustomer;

	public SubscriptionSystemServiceAddGoogleIabPurchaseData(Response response, Customer customer)
	{
		mResponse = response;
		mCustomer = customer;
	}

	@Override
	public String toString()
	{
		// A null customer prints as "null" here.
		return "SubscriptionSystemServiceAddGoogleIabPurchaseData{mResponse=" + mResponse + ",mCustomer=" + mCustomer + "}";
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
