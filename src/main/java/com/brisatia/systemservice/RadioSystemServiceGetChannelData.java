/*
 * Pairs a Response with a single RadioChannel; both are fixed in the constructor and read back
 * unchanged through getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.RadioChannel;
import com.brisatia.domain.Response;

public final class RadioSystemServiceGetChannelData
{
	final Response mResponse;
	final RadioChannel mChannel;

	public RadioSystemServiceGetChannelData(Response response, RadioChannel channel)
	{
		mResponse = response;
		mChannel = channel;
	}

	@Override
	public String toString()
	{
		// Relies on the toString of Response and RadioChannel for the field text.
		return "RadioSystemServiceGetChannelData{mResponse=" + mResponse + ",mChannel=" + mChannel + "}";
	}

	public RadioChannel getChannel()
	{
		return mChannel;
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
