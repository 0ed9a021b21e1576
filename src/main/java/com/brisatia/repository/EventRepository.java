package com.brisatia.repository;

import android.content.ContentValues;

import com.brisatia.domain.Event;

import java.util.ArrayList;

/**
 * Usage events (reading time, consumption) kept until they are uploaded.
 */
public final class EventRepository {
    static final String TABLE = "event";

    private EventRepository() {
    }

    public static long insert(Event event) {
        ContentValues columns = new ContentValues();
        columns.put("type", event.getType());
        columns.put("uploaded", event.getUploaded());
        return Database.insert(TABLE, columns, event);
    }

    /** Every stored event, in the order stored. */
    public static ArrayList<Event> findAll() {
        return Database.query(Event.class, TABLE, null, null, "id");
    }
}
