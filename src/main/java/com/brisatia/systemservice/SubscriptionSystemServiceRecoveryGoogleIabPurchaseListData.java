/*
 * Holds a Response and one Customer object, not a list of purchases; both are set once by the
 * constructor and read through getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Customer;
import com.brisatia.domain.Response;

public final class SubscriptionSystemServiceRecoveryGoogleIabPurchaseListData
{
	final Response mResponse;
	final Customer mCustomer;

	public SubscriptionSystemServiceRecoveryGoogleIabPurchaseListData(Response response, Customer customer)
	{
		mResponse = response;
		mCustomer = customer;
	}

	@Override
	public String toString()
	{
		// Field text comes from each object's own toString.
		return "SubscriptionSystemServiceRecoveryGoogleIabPurchaseListData{mResponse=" + mResponse + ",mCustomer=" + mCustomer
				+ "}";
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
