/*
 * Pairs an HttpResponse, rather than the Response type the other holders here use, with a
 * RadioChannelNowPlaying value; both are set by the constructor and read through getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.RadioChannelNowPlaying;
import com.brisatia.net.http.HttpResponse;

public final class RadioSystemServiceGetChannelNowPlayingData
{
	/**
	 * Callers read this result through getHttpResponse, since this class has no getResponse.
	 */
	final HttpResponse mHttpResponse;
	final RadioChannelNowPlaying mNowPlaying;

	public RadioSystemServiceGetChannelNowPlayingData(HttpResponse httpResponse, RadioChannelNowPlaying nowPlaying)
	{
		mHttpResponse = httpResponse;
		mNowPlaying = nowPlaying;
	}

	@Override
	public String toString()
	{
		return "RadioSystemServiceGetChannelNowPlayingData{mHttpResponse=" + mHttpResponse + ",mNowPlaying=" + mNowPlaying
				+ "}";
	}

	public HttpResponse getHttpResponse()
	{
		return mHttpResponse;
	}

	public RadioChannelNowPlaying getNowPlaying()
	{
		return mNowPlaying;
	}
}
