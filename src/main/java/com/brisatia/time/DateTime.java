package com.brisatia.time;

import java.util.Date;

/**
 * The current time in the forms the app stores and sends.
 */
public final class DateTime {
    private DateTime() {
    }

    public static Date getCurrentDateTime() {
        return new Date();
    }

    public static String getCurrentTimestampInSecondsAsString() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    public static String getCurrentTimestampInMillisecondsAsString() {
        return String.valueOf(System.currentTimeMillis());
    }
}
