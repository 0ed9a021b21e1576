package br.com.brisatia.ubookapp.utils

import com.brisatia.core.ApplicationCore
import com.brisatia.domain.Marketplace

/* What this marketplace offers, read from its settings (ApplicationCore.shared().marketplace). */
object EnvironmentUtil {

    private val marketplace: Marketplace
        get() = ApplicationCore.shared().marketplace

    /* The subscription page is there when the marketplace sells subscriptions in any way. */
    fun showSettingsOptionsSubscriptionDetails(): Boolean =
        marketplace.hasVoucherSubscription || marketplace.hasGoogleSubscription || marketplace.hasAppleSubscription

    fun showSettingsOptionsVoucherSubscription(): Boolean = marketplace.hasVoucherSubscription

    fun showSettingsOptionsIabSubscription(): Boolean = marketplace.hasGoogleSubscription

    /* A subscription sold by voucher on the marketplace's own site is cancelled on its page. */
    fun showSettingsOptionsCancelSubscription(): Boolean = marketplace.hasVoucherSubscription

    /* Forward, rewind and speed matter where there is something to listen to. */
    fun showSettingsOptionsPlayerSettings(): Boolean =
        marketplace.hasAudiobookContent || marketplace.hasPodcastContent || marketplace.hasAbridgmentContent

    /* The videos are those of the featured home. */
    fun showSettingsOptionsVideoSettings(): Boolean = marketplace.hasFeaturedHome

    /* A hidden marketplace has no public pages that a shared link could open. */
    fun canShareContent(): Boolean = !marketplace.hidden

    /* My list is kept where the customer explores the catalog. */
    fun hasAddToFavorite(): Boolean = marketplace.hasExploreMode

    /* A search without groups lists single covers, which take equal gaps around them. */
    fun canApplyEqualSpacing(): Boolean = !marketplace.useGroupedSearch
}
