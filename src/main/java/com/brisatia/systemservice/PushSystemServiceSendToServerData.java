/*
 * Wraps a single Response in a final field set by the constructor; getResponse returns it and
 * toString labels it with the class name.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class PushSystemServiceSendToServerData
{
	final Response mResponse;

	public PushSystemServiceSendToServerData(Response response)
	{
		mResponse = response;
	}

	@Override
	public String toString()
	{
		return "PushSystemServiceSendToServerData{mResponse=" + mResponse + "}";
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
