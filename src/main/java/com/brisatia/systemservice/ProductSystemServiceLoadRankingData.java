/*
 * Carries a Response and two float values, a customer ranking and a product ranking, all fixed in
 * the constructor and read back through getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class ProductSystemServiceLoadRankingData
{
	final Response mResponse;
	/**
	 * Stored as primitive floats, so unlike the Response these can never be null.
	 */
	final float mCustomerRanking;
	final float mProductRanking;

	public ProductSystemServiceLoadRankingData(Response response, float customerRanking, float productRanking)
	{
		mResponse = response;
		mCustomerRanking = customerRanking;
		mProductRanking = productRanking;
	}

	@Override
	public String toString()
	{
		return "ProductSystemServiceLoadRankingData{mResponse=" + mResponse + ",mCustomerRanking=" + mCustomerRanking
				+ ",mProductRanking=" + mProductRanking + "}";
	}

	public float getCustomerRanking()
	{
		return mCustomerRanking;
	}

	public float getProductRanking()
	{
		return mProductRanking;
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
