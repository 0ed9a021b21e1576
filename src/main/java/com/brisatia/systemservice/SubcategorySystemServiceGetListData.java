/*
 * Pairs a Response with a list of Category values, unlike the holders here that keep Product
 * lists; the constructor sets both fields and the getters return them.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Category;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class SubcategorySystemServiceGetListData
{
	final Response mResponse;
	final ArrayList<Category> mList;

	public SubcategorySystemServiceGetListData(Response response, ArrayList<Category> list)
	{
		mResponse = response;
		// The list is kept by reference.
		mList = list;
	}

	@Override
	public String toString()
	{
		return "SubcategorySystemServiceGetListData{mResponse=" + mResponse + ",mList=" + mList + "}";
	}

	public ArrayList<Category> getList()
	{
		return mList;
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
