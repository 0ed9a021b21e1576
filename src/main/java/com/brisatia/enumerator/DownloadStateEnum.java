package com.brisatia.enumerator;

/**
 * State of an item in the download queue.
 */
public enum DownloadStateEnum {
    QUEUED,
    DOWNLOADING,
    DOWNLOADED,
    ERROR,
    CANCELED
}
