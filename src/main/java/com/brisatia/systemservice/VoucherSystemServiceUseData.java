/*
 * Holds a single Response in a final field set by the constructor; getResponse returns it and
 * toString prefixes it with the class name.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;

public final class VoucherSystemServiceUseData
{
	final Response mResponse;

	public VoucherSystemServiceUseData(Response response)
	{
		mResponse = response;
	}

	@Override
	public String toString()
	{
		return "VoucherSystemServiceUseData{mResponse=" + mResponse + "}";
	}

	public Response getResponse()
	{
		return mResponse;
	}
}
