package br.com.brisatia.ubookapp.enums

import br.com.brisatia.ubookapp.R

/**
 * The drawable of each news channel icon name that the backend sends; an unknown name gets the
 * general icon.
 */
enum class NewsChannelIcons(internal var value: String, internal var iconRes: Int) {
    GENERAL("general", R.drawable.ic_news_channel_general),
    ECONOMY("economy", R.drawable.ic_news_channel_economy),
    SPORTS("sports", R.drawable.ic_news_channel_sports),
    TECHNOLOGY("technology", R.drawable.ic_news_channel_technology),
    POLITICS("politics", R.drawable.ic_news_channel_politics),
    WORLD("world", R.drawable.ic_news_channel_world);

    override fun toString(): String {
        return value
    }

    companion object {
        fun getChannelIconRes(icon: String): Int {
            return (values().firstOrNull { it.value == icon } ?: GENERAL).iconRes
        }
    }
}
