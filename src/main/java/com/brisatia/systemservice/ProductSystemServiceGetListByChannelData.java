/*
 * Carries a Response and a list of Product values together as one object, set once in the
 * constructor and read back through the two getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class ProductSystemServiceGetListByChannelData
{
	final Response mResponse;
	/**
	 * Held by reference without a copy, so later edits to the caller's list show through getList.
	 */
	final ArrayList<Product> mList;

	public ProductSystemServiceGetListByChannelData(Response response, ArrayList<Product> list)
	{
		mResponse = response;
		mList = list;
	}

	@Override
	public String toString()
	{
		return "ProductSystemServiceGetListByChannelData{mResponse=" + mResponse + ",mList="
				+ mList + "}";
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
