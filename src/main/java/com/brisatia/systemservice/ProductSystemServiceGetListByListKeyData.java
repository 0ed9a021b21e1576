/*
 * Groups a Response with a list of Product values; the constructor sets both final fields and the
 * getters return them.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class ProductSystemServiceGetListByListKeyData
{
	final Response mResponse;
	final ArrayList<Product> mList;

	public ProductSystemServiceGetListByListKeyData(Response response, ArrayList<Product> list)
	{
		mResponse = response;
		mList = list;
	}

	@Override
	public String toString()
	{
		// Null fields print as "null" through string concatenation rather than throwing.
		return "ProductSystemServiceGetListByListKeyData{mResponse=" + mResponse + ",mList=" + mList + "}";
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
