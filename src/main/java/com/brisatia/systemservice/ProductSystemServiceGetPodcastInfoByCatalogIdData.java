/*
 * Pairs a Response with one PodcastInfo value; both final fields are set by the constructor and
 * returned unchanged by their getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.PodcastInfo;
import com.brisatia.domain.Response;

public final class ProductSystemServiceGetPodcastInfoByCatalogIdData
{
	final Response mResponse;
	final PodcastInfo mPodcastInfo;

	public ProductSystemServiceGetPodcastInfoByCatalogIdData(Response response, PodcastInfo podcastInfo)
	{
		mResponse = response;
		mPodcastInfo = podcastInfo;
	}

	@Override
	public String toString()
	{
		// Builds the text from both fields, so it relies on their own toString output, and a null
		// field prints as "null".
		return "ProductSystemServiceGetPodcastInfoByCatalogIdData{mResponse=" + mResponse + ",mPodcastInfo=" + mPodcastInfo + "}";
	}

	public PodcastInfo getPodcastInfo()
	{
		return mPodcastInfo;
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
