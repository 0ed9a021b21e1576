/*
 * Carries a Response with two Product lists, one held as audiobooks and one as ebooks, so both
 * groups travel together; all fields are set by the constructor and read through getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class SearchSystemServiceGroupedData
{
	final Response mResponse;
	final ArrayList<Product> mAudiobookList;
	final ArrayList<Product> mEbookList;

	public SearchSystemServiceGroupedData(Response response, ArrayList<Product> audiobookList, ArrayList<Product> ebookList)
	{
		mResponse = response;
		mAudiobookList = audiobookList;
		// Nothing here checks that the two lists differ or share no entries.
		mEbookList = ebookList;
	}

	@Override
	public String toString()
	{
		return "SearchSystemServiceGroupedData{mResponse=" + mResponse + ",mAudiobookList=" + mAudiobookList + ",mEbookList="
				+ mEbookList + "}";
	}

	public ArrayList<Product> getAudiobookList()
	{
		return mAudiobookList;
	}

	public ArrayList<Product> getEbookList()
	{
		return mEbookList;
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
