/*
 * Wraps a Response and a list of Product values into one object whose final fields are set once in
 * the constructor and exposed through getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class ProductSystemServiceGetListByRecommendationData
{
	final Response mResponse;
	final ArrayList<Product> mList;

	public ProductSystemServiceGetListByRecommendationData(Response response, ArrayList<Product> list)
	{
		mResponse = response;
		// The given list is kept by reference, not copied.
		mList = list;
	}

	@Override
	public String toString()
	{
		return "ProductSystemServiceGetListByRecommendationData{mResponse=" + mResponse + ",mList=" + mList + "}";
	}

	public ArrayList<Product> getList()
	{
		return mList;
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
