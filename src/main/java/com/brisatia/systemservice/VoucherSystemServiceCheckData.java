/*
 * Pairs a Response with a Voucher value; the constructor sets both final fields and getResponse
 * and getVoucher return them unchanged.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Response;
import com.brisatia.domain.Voucher;

public final class VoucherSystemServiceCheckData
{
	final Response mResponse;
	final Voucher mVoucher;

	public VoucherSystemServiceCheckData(Response response, Voucher voucher)
	{
		mResponse = response;
		// No null check is made, so a null Voucher is stored and returned as is.
		mVoucher = voucher;
	}

	@Override
	public String toString()
	{
		return "VoucherSystemServiceCheckData{mResponse=" + mResponse + ",mVoucher=" + mVoucher + "}";
	}

	public Response getResponse()
	{
		return mResponse;
	}

	public Voucher getVoucher()
	{
		return mVoucher;
	}
}
