/*
 * setup must run first: until it does, sPreferences is null and every getter and setter throws
 * NullPointerException. Each getter falls back to a default when its key was never written, and
 * each setter saves through apply, so the new value is read back at once while the disk write
 * happens in the background.
 */
package com.brisatia.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's app settings, kept in the app's own preferences. Set up by the application at start.
 */
public final class SharedDataHelper {
    static final String PREFERENCES = "brisatia_shared_data";
    static final String KEY_PLAYER_FORWARD_TIME = "player_forward_time";
    static final String KEY_PLAYER_REWIND_TIME = "player_rewind_time";
    static final String KEY_PLAYER_SPEED_VALUE = "player_speed_value";
    static final String KEY_DOWNLOAD_ONLY_ON_WIFI = "download_only_on_wifi";
    static final String KEY_AUTOPLAY_ONLY_ON_WIFI = "autoplay_only_on_wifi";
    static final String KEY_START_ON_KIDS_MODE = "start_on_kids_mode";
    static final String KEY_READER_SETTINGS = "reader_settings";
    /**
     * Shared default of both skip directions: 30 seconds forward and back until the user picks
     * other values.
     */
    static final int DEFAULT_SKIP_TIME = 30;

    private static SharedPreferences sPreferences;

    private SharedDataHelper() {
    }

    public static void setup(Context context) {
        // The application context keeps the static field from holding on to an Activity.
        sPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Seconds that the player skips forward. */
    public static int getPlayerFowardTime() {
        return sPreferences.getInt(KEY_PLAYER_FORWARD_TIME, DEFAULT_SKIP_TIME);
    }

    public static void setPlayerFowardTime(int seconds) {
        sPreferences.edit().putInt(KEY_PLAYER_FORWARD_TIME, seconds).apply();
    }

    /** Seconds that the player skips back. */
    public static int getPlayerRewindTime() {
        return sPreferences.getInt(KEY_PLAYER_REWIND_TIME, DEFAULT_SKIP_TIME);
    }

    public static void setPlayerRewindTime(int seconds) {
        sPreferences.edit().putInt(KEY_PLAYER_REWIND_TIME, seconds).apply();
    }

    public static float getPlayerSpeedValue() {
        // Normal speed, 1.0, until one is saved.
        return sPreferences.getFloat(KEY_PLAYER_SPEED_VALUE, 1.0f);
    }

    public static void setPlayerSpeedValue(float speed) {
        sPreferences.edit().putFloat(KEY_PLAYER_SPEED_VALUE, speed).apply();
    }

    public static boolean getDownloadOnlyOnWifi() {
        // Wi-Fi-only is the default for both downloads and autoplay, while kids mode starts off.
        return sPreferences.getBoolean(KEY_DOWNLOAD_ONLY_ON_WIFI, true);
    }

    public static void setDownloadOnlyOnWifi(boolean onlyOnWifi) {
        sPreferences.edit().putBoolean(KEY_DOWNLOAD_ONLY_ON_WIFI, onlyOnWifi).apply();
    }

    public static boolean getAutoPlayOnlyOnWifi() {
        return sPreferences.getBoolean(KEY_AUTOPLAY_ONLY_ON_WIFI, true);
    }

    public static void setAutoPlayOnlyOnWifi(boolean onlyOnWifi) {
        sPreferences.edit().putBoolean(KEY_AUTOPLAY_ONLY_ON_WIFI, onlyOnWifi).apply();
    }

    public static boolean getStartOnKidsMode() {
        return sPreferences.getBoolean(KEY_START_ON_KIDS_MODE, false);
    }

    public static void setStartOnKidsMode(boolean startOnKidsMode) {
        sPreferences.edit().putBoolean(KEY_START_ON_KIDS_MODE, startOnKidsMode).apply();
    }

    /** The reader's settings as JSON, or null when never saved. */
    public static String getReaderSettings() {
        // Null, not an empty string, marks settings never saved, so callers can tell them apart
        // from a saved value.
        return sPreferences.getString(KEY_READER_SETTINGS, null);
    }

    public static void setReaderSettings(String json) {
        // Passing null removes the stored settings, so the getter gives null again.
        sPreferences.edit().putString(KEY_READER_SETTINGS, json).apply();
    }
}
