package com.brisatia.enumerator;

/**
 * Load state of remote data: not loaded yet, loading, or loaded.
 */
public enum LoadStateEnum {
    NOT_LOADED,
    LOADING,
    LOADED
}
