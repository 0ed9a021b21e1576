package br.com.brisatia.ubookapp.utils

import com.brisatia.helper.EnvironmentHelper

/* What the running build of the app offers. */
object EnvironmentUtil {

    /** The kids build shares nothing. */
    fun canShareContent(): Boolean {
        return !EnvironmentHelper.isBrisatiaKids()
    }
}
