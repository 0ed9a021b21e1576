/*
 * Stores a single Response in a final field at construction; getResponse returns it and the class
 * inspects none of its contents.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class TestSystemServiceGetResponse500
{
	final Response mResponse;

	public TestSystemServiceGetResponse500(Response response)
	{
		mResponse = response;
	}

	@Override
	public String toString()
	{
		return "TestSystemServiceGetResponse500{mResponse=" + mResponse + "}";
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
