/*
 * Pairs a Response with a list of Product values; both final fields are set once by the
 * constructor and returned by getList and getResponse.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class SearchSystemServiceSearchData
{
	final Response mResponse;
	final ArrayList<Product> mList;

	public SearchSystemServiceSearchData(Response response, ArrayList<Product> list)
	{
		mResponse = response;
		// Stored by reference, not copied.
		mList = list;
	}

	@Override
	public String toString()
	{
		return "SearchSystemServiceSearchData{mResponse=" + mResponse + ",mList=" + mList + "}";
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
