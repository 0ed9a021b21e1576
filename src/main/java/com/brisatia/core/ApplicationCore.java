/*
 * Holds one process-wide instance, made by setup and read through shared(), which is null until
 * setup runs. The constructor reads and parses the marketplace JSON from the assets and records
 * the device data; a missing or malformed file makes setup throw IllegalStateException.
 * getMarketplace turns the JSON into a Marketplace lazily and caches it together with the backend
 * property value it was built under, rebuilding only when that value changes.
 */
package com.brisatia.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.brisatia.domain.DeviceData;
import com.brisatia.domain.Marketplace;
import com.brisatia.systemservice.SystemService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The core's shared state, set up once by the application at start: the marketplace settings that
 * ship with the app (assets/marketplace.json), the device data and the core's version.
 * <p>
 * The marketplace's URLs are those of the file, unless the system property
 * {@value #BACKEND_URL_PROPERTY} names a backend (scheme://host:port): then every URL of the file
 * keeps its path on that backend. The property is read on each {@link #getMarketplace()}, so it may
 * be set after the start.
 */
public final class ApplicationCore {
    public static final String BACKEND_URL_PROPERTY = "brisatia.backend.url";
    static final String VERSION = "1.0.0";
    static final String MARKETPLACE_FILE = "marketplace.json";

    /**
     * Each setup call replaces this instance, so callers holding the old one keep its settings.
     */
    private static ApplicationCore sShared;

    final Context mContext;
    final JsonObject mMarketplaceSettings;
    final DeviceData mDeviceData;
    /**
     * Cache of getMarketplace, valid only while the backend property still equals
     * mMarketplaceBackendUrl; both fields are read and written under that method's lock.
     */
    Marketplace mMarketplace;
    String mMarketplaceBackendUrl;

    private ApplicationCore(Context context) {
        mContext = context;
        try (Reader reader = new InputStreamReader(context.getAssets().open(MARKETPLACE_FILE), StandardCharsets.UTF_8)) {
            mMarketplaceSettings = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("The marketplace settings " + MARKETPLACE_FILE + " cannot be read", e);
        }
        mDeviceData = readDeviceData(context);
    }

    public static ApplicationCore setup(Context context) {
        // The application context keeps the long-lived instance from holding on to an Activity.
        sShared = new ApplicationCore(context.getApplicationContext());
        return sShared;
    }

    public static ApplicationCore shared() {
        return sShared;
    }

    public Context getContext() {
        return mContext;
    }

    public synchronized Marketplace getMarketplace() {
        String backendUrl = System.getProperty(BACKEND_URL_PROPERTY);
        // Objects.equals covers null, so clearing the property after it was set also rebuilds,
        // back to the file's URLs.
        if (mMarketplace == null || !Objects.equals(backendUrl, mMarketplaceBackendUrl)) {
            // Edits go to a copy, so the parsed file stays intact for a later rebuild under
            // another property value.
            JsonObject settings = mMarketplaceSettings.deepCopy();
            // An empty property counts as unset.
            if (backendUrl != null && !backendUrl.isEmpty()) {
                for (Map.Entry<String, JsonElement> entry : mMarketplaceSettings.entrySet()) {
                    if (entry.getKey().endsWith("Url") && entry.getValue().isJsonPrimitive()) {
                        settings.addProperty(entry.getKey(), entry.getValue().getAsString()
                                .replaceFirst("^[a-zA-Z]+://[^/]+", backendUrl.replaceAll("/+$", "")));
                    }
                }
            }
            mMarketplace = SystemService.GSON.fromJson(settings, Marketplace.class);
            mMarketplaceBackendUrl = backendUrl;
        }
        return mMarketplace;
    }

    public DeviceData getDeviceData() {
        return mDeviceData;
    }

    public String getVersion() {
        return VERSION;
    }

    /**
     * Captured once at setup, so the screen size and locale are those of that moment; a package
     * that cannot be found leaves the version name and code empty.
     */
    static DeviceData readDeviceData(Context context) {
        String versionName = "";
        String versionCode = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
            // API 28 and up give the long version code; older platforms only have the int one.
            versionCode = String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new DeviceData(
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                Build.DEVICE,
                "Android",
                Build.VERSION.RELEASE,
                Build.MODEL,
                Build.MANUFACTURER,
                versionCode,
                versionName,
                String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())),
                metrics.widthPixels,
                metrics.heightPixels,
                metrics.density,
                "android",
                Locale.getDefault().getLanguage(),
                "",
                Locale.getDefault().getCountry(),
                "google");
    }
}
