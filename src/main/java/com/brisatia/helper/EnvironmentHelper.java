package com.brisatia.helper;

import com.brisatia.core.ApplicationCore;

/**
 * Which app this build is, from the marketplace that it ships with.
 */
public final class EnvironmentHelper {
    private EnvironmentHelper() {
    }

    /** The kids-only app. */
    public static boolean isBrisatiaKids() {
        return marketplaceId().startsWith("brisatia-kids");
    }

    /** An app of the Claro carrier's marketplaces. */
    public static boolean isClaro() {
        return marketplaceId().startsWith("claro");
    }

    static String marketplaceId() {
        String id = ApplicationCore.shared().getMarketplace().getMarketplaceId();
        return id == null ? "" : id;
    }
}
