/*
 * Carries a Response, a single Product kept apart as the serie, and a list of Product values, all
 * set once by the constructor and read through getters.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class ProductSystemServiceGetListBySerieIdData
{
	final Response mResponse;
	/**
	 * Shares the Product type with the list entries but is stored and returned separately from the
	 * list.
	 */
	final Product mSerie;
	final ArrayList<Product> mList;

	public ProductSystemServiceGetListBySerieIdData(Response response, Product serie, ArrayList<Product> list)
	{
		mResponse = response;
		mSerie = serie;
		mList = list;
	}

	@Override
	public String toString()
	{
		return "ProductSystemServiceGetListBySerieIdData{mResponse=" + mResponse + ",mSerie=" + mSerie + ",mList="
				+ mList + "}";
	}

	public ArrayList<Product> getList()
	{
		return mList;
	}

	public Response getResponse()
	{
		return mResponse;
	}

	public Product getSerie()
	{
		return mSerie;
	}
}
