package com.brisatia.repository;

import android.content.ContentValues;

import com.brisatia.domain.NewsChannel;

import java.util.ArrayList;

/**
 * The news channels on this device, with the customer's following and notify choices.
 */
public final class NewsChannelRepository {
    static final String TABLE = "news_channel";

    private NewsChannelRepository() {
    }

    /** Stores the channel, replacing the stored one of the same news channel id. */
    public static long insert(NewsChannel newsChannel) {
        ContentValues columns = new ContentValues();
        columns.put("news_channel_id", newsChannel.getNewsChannelId());
        columns.put("weight", newsChannel.getWeight());
        return Database.insert(TABLE, columns, newsChannel);
    }

    /** The stored channels by weight. */
    public static ArrayList<NewsChannel> findAll() {
        return Database.query(NewsChannel.class, TABLE, null, null, "weight, id");
    }

    public static void setFollowingByNewsChannelId(long newsChannelId, boolean following) {
        Database.updateField(TABLE, "news_channel_id = ?", new String[]{String.valueOf(newsChannelId)}, "following", following);
    }

    public static void setNotifyByNewsChannelId(long newsChannelId, boolean notify) {
        Database.updateField(TABLE, "news_channel_id = ?", new String[]{String.valueOf(newsChannelId)}, "notify", notify);
    }
}
