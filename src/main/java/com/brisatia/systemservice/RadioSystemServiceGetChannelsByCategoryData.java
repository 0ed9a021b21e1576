/*
 * Carries a Response, one RadioCategory, a list of RadioChannel values and a separate list of
 * Product values; the constructor sets all four final fields in one call and the getters return
 * each of them unchanged.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.RadioCategory;
import com.brisatia.domain.RadioChannel;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class RadioSystemServiceGetChannelsByCategoryData
{
	final Response mResponse;
	final RadioCategory mCategory;
	final ArrayList<RadioChannel> mChannels;
	/**
	 * Kept apart from the channel list; the two lists are independent references and nothing here
	 * ties their sizes or order together.
	 */
	final ArrayList<Product> mProducts;

	public RadioSystemServiceGetChannelsByCategoryData(Response response, RadioCategory category,
			ArrayList<RadioChannel> channels, ArrayList<Product> products)
	{
		mResponse = response;
		mCategory = category;
		mChannels = channels;
		mProducts = products;
	}

	@Override
	public String toString()
	{
		return "RadioSystemServiceGetChannelsByCategoryData{mResponse=" + mResponse + ",mCategory=" + mCategory
				+ ",mChannels=" + mChannels + ",mProducts=" + mProducts + "}";
	}

	public RadioCategory getCategory()
	{
		return mCategory;
	}

	public ArrayList<RadioChannel> getChannels()
	{
		return mChannels;
	}

	public ArrayList<Product> getProducts()
	{
		return mProducts;
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
