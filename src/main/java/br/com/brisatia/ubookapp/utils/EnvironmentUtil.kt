package br.com.brisatia.ubookapp.utils

import com.brisatia.core.ApplicationCore
import com.brisatia.domain.Marketplace

/* What this marketplace offers, read from its settings (ApplicationCore.shared().marketplace). */
object EnvironmentUtil {

    private val marketplace: Marketplace
        get() = ApplicationCore.shared().marketplace

    /* My list is kept where the customer explores the catalog. */
    fun hasAddToFavorite(): Boolean = marketplace.hasExploreMode

    /* A search without groups lists single covers, which take equal gaps around them. */
    fun canApplyEqualSpacing(): Boolean = !marketplace.useGroupedSearch
}
