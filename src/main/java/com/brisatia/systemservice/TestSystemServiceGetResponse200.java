/*
 * Wraps a single Response in a final field set by the constructor and read through getResponse;
 * the class adds no checks on the value it holds.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class TestSystemServiceGetResponse200
{
	final Response mResponse;

	public TestSystemServiceGetResponse200(Response response)
	{
		mResponse = response;
	}

	@Override
	public String toString()
	{
		return "TestSystemServiceGetResponse200{mResponse=" + mResponse + "}";
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
