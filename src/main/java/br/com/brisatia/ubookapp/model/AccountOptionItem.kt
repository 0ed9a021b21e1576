/*
 * Holds one account option as a mutable BaseModel: a Type and an Action classify it, plus title
 * and subtitle text and two drawable resource ids.
 */
package br.com.brisatia.ubookapp.model

import androidx.annotation.DrawableRes

class AccountOptionItem (
    var type: Type,
    var action: Action,
    var title: String,
    var subTitle: String,
    @DrawableRes var image: Int,
    @DrawableRes var icon: Int
) : BaseModel {

    /**
     * Each constant carries an explicit value from 1 to 4, one more than its ordinal.
     */
    enum class Type(val value: Int) {
        DEFAULT(1),
        TITLE_APPS(2),
        ITEM_APPS(3),
        CANCEL_MESSAGE(4)
    }

    enum class Action {
        NONE,
        LOGOUT,
        MANAGE_SUBSCRIPTIONS,
        GO_TO_KIDS,
        GO_TO_TEST,
        GO_TO_APP_BRISATIA,
        GO_TO_APP_MUSIC,
        GO_TO_APP_NEWS,
        GO_TO_APP_KIDS,
        FAQ,
        PURCHASE_HISTORY,
        DIGITAL_LICENSE,
        CONTACT,
        MY_DATA,
        PRIVACY_POLICY,
        TERMS_AND_CONDITIONS
    }

}
