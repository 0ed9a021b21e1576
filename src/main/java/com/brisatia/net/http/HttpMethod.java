package com.brisatia.net.http;

/**
 * The HTTP methods a request may use. HttpRequest sends the method in a Parcel as its ordinal, so
 * the constants keep this order.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
