package com.brisatia.enumerator;

/**
 * Whether a product search keeps downloaded products, the others, or all. Travels in a Parcel as its ordinal.
 */
public enum SearchParamDownloadedTypeEnum {
    ALL,
    DOWNLOADED,
    NOT_DOWNLOADED
}
