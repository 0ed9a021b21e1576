/*
 * Carries a Response, one RadioChannel kept as the featured channel, and a list of RadioCategory
 * values; the constructor sets all three final fields and the getters return them.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.RadioCategory;
import com.brisatia.domain.RadioChannel;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class RadioSystemServiceGetCategoriesData
{
	final Response mResponse;
	final RadioChannel mFeaturedChannel;
	final ArrayList<RadioCategory> mCategories;

	public RadioSystemServiceGetCategoriesData(Response response, RadioChannel featuredChannel, ArrayList<RadioCategory> categories)
	{
		mResponse = response;
		mFeaturedChannel = featuredChannel;
		// The list is stored by reference, so the caller and getCategories share it.
		mCategories = categories;
	}

	@Override
	public String toString()
	{
		// A null channel or list appears as "null" in the text.
		return "RadioSystemServiceGetCategoriesData{mResponse=" + mResponse + ",mFeaturedChannel=" + mFeaturedChannel
				+ ",mCategories=" + mCategories + "}";
	}

	public ArrayList<RadioCategory> getCategories()
	{
		return mCategories;
	}

	public RadioChannel getFeaturedChannel()
	{
		return mFeaturedChannel;
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
