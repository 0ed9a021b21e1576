package br.com.brisatia.ubookapp.event

import com.brisatia.domain.NewsChannelCountUnreadNews

/**
 * The total is passed in separately and is not summed from the list here.
 */
class EventNewsUnread(
    val newsChannelCountUnreadNewsList: ArrayList<NewsChannelCountUnreadNews>,
    val totalAmountUnread: Int,
)
