package com.brisatia.helper;

import br.com.brisatia.ubookapp.BuildConfig;

/**
 * Tells which build of the app is running, from the build's flavor.
 */
public final class EnvironmentHelper {

    private EnvironmentHelper() {
    }

    public static boolean isClaro() {
        return BuildConfig.FLAVOR.toLowerCase().startsWith("claro");
    }

    public static boolean isBrisatiaKids() {
        return BuildConfig.FLAVOR.toLowerCase().endsWith("kids");
    }
}
