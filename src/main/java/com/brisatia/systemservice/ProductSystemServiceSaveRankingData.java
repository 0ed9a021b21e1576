/*
 * Holds a single Response, set once by the constructor and returned unchanged by getResponse;
 * toString wraps it in the class name.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class ProductSystemServiceSaveRankingData
{
	final Response mResponse;

	public ProductSystemServiceSaveRankingData(Response response)
	{
		mResponse = response;
	}

	@Override
	public String toString()
	{
		return "ProductSystemServiceSaveRankingData{mResponse=" + mResponse + "}";
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
