package br.com.brisatia.ubookapp.ui.digitallicense.exchange.viewmodels

import br.com.brisatia.ubookapp.enums.ViewModelDataStatusEnum

/*
 * The states that DigitalLicenseExchangeViewModel publishes. Plain classes, so that a state
 * published again (a second LOAD_EMPTY) reaches the screen again.
 */

/* Loading of the library's books; null before the first load. */
class DigitalLicenseExchangeData(val status: ViewModelDataStatusEnum? = null)

/* The exchange of the license for the chosen book; null before the first confirm. */
class DigitalLicenseExchangeProductData(val status: ViewModelDataStatusEnum? = null)
