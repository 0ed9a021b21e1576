/*
 * Holds a Response beside a list of Product values, both fixed by the constructor and returned
 * unchanged by the getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class ProductSystemServiceGetListByLibraryData
{
	final Response mResponse;
	final ArrayList<Product> mList;

	public ProductSystemServiceGetListByLibraryData(Response response, ArrayList<Product> list)
	{
		mResponse = response;
		// No copy is made, so this object and the caller share the same list.
		mList = list;
	}

	@Override
	public String toString()
	{
		return "ProductSystemServiceGetListByLibraryData{mResponse=" + mResponse + ",mList=" + mList + "}";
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
