/*
 * Holds one Response exactly as passed to the constructor and hands it back from getResponse, with
 * toString labelling it by class name.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class TestSystemServiceGetResponse404
{
	final Response mResponse;

	public TestSystemServiceGetResponse404(Response response)
	{
		mResponse = response;
	}

	@Override
	public String toString()
	{
		return "TestSystemServiceGetResponse404{mResponse=" + mResponse + "}";
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
