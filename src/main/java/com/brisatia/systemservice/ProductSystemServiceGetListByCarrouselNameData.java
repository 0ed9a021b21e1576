/*
 * Has the same four final fields as the carrousel-id holder: a Response, a title, a see-more style
 * string and a list of Product entries.
 */
package com.brisatia.systemservice;

import com.brisatia.domain.Product;
import com.brisatia.domain.Response;

import java.util.ArrayList;

public final class ProductSystemServiceGetListByCarrouselNameData {
    final Response mResponse;
    final String mTitle;
    final String mSeeMoreStyle;
    final ArrayList<Product> mList;

    /**
     * Title comes before seeMoreStyle here as well. Since both are String, a call that passes them
     * reversed still compiles and silently fills the wrong fields.
     */
    public ProductSystemServiceGetListByCarrouselNameData(Response response, String title, String seeMoreStyle, ArrayList<Product> list) {
        mResponse = response;
        mTitle = title;
        mSeeMoreStyle = seeMoreStyle;
        mList = list;
    }

    @Override
    public String
    toString() {
        return "ProductSystemServiceGetListByCarrouselNameData{" +
            "mResponse=" + mResponse +
            ",mTitle=" + mTitle +
            ",mSeeMoreStyle=" + mSeeMoreStyle +
            ",mList=" + mList +
            "}";
    }

    public ArrayList<Product>
    getList() {
        return mList;
    }

    public Response
    getResponse() {
        return mResponse;
    }

    public String
    getSeeMoreStyle() {
        return mSeeMoreStyle;
    }

    public String
    getTitle() {
        return mTitle;
    }
}
