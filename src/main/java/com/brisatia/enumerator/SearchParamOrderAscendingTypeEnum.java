package com.brisatia.enumerator;

/**
 * Sort direction of a product search. Travels in a Parcel as its ordinal.
 */
public enum SearchParamOrderAscendingTypeEnum {
    ASCENDING,
    DESCENDING
}
