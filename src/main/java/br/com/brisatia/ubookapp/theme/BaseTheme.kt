/*
 * Holds colour resource ids, not colour values, so callers resolve them through resources. The
 * class is open so a subclass can override single entries, and Application registers one BaseTheme
 * as the whole theme list and the current theme.
 */
package br.com.brisatia.ubookapp.theme

import br.com.brisatia.ubookapp.R

/* The colours of a theme, as colour resource ids. */
open class BaseTheme {
    open val textColor: Int = R.color.themeText
    open val containerBackgroundColor: Int = R.color.themeContainerBackground
    open val loadingAnimationColor: Int = R.color.colorPrimary
    open val toolbarLogoColor: Int = R.color.colorPrimary
    open val searchTextColor: Int = R.color.themeText
    open val searchBackgroundColor: Int = R.color.themeSearchBackground
    open val myProductsItemBackgroundColor: Int = R.color.themeItemBackground
    /**
     * The unchecked and checked colours of the same button, chosen by its state.
     */
    open val myProductsItemButtonColor: Int = R.color.themeButton
    open val myProductsItemCheckedButtonColor: Int = R.color.colorPrimary
    open val newsChannelItemBackgroundColor: Int = R.color.themeItemBackground
    open val newsManageChannelItemButtonColor: Int = R.color.themeButton
    open val newsManageChannelItemCheckedButtonColor: Int = R.color.colorPrimary
    open val newsManageChannelItemIconColor: Int = R.color.themeText
    open val newsManageChannelItemTitleTextColor: Int = R.color.themeText
}
