/*
 * Carries a Response, a title string and a list of Product values as one object; all three are set
 * once in the constructor and read back through getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class ProductSystemServiceGetListByFilterCriteriaData
{
	final Response mResponse;
	final String mTitle;
	final ArrayList<Product> mList;

	public ProductSystemServiceGetListByFilterCriteriaData(Response response, String title, ArrayList<Product> list)
	{
		mResponse = response;
		mTitle = title;
		// The list reference is stored without a copy, so the caller and getList share one list.
		mList = list;
	}

	@Override
	public String toString()
	{
		return "ProductSystemServiceGetListByFilterCriteriaData{mResponse=" + mResponse + ",mTitle=" + mTitle + ",mList="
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

	public String getTitle()
	{
		return mTitle;
	}
}
