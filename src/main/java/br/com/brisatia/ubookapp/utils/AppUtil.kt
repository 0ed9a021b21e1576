package br.com.brisatia.ubookapp.utils

import android.content.Context
import android.content.Intent
import br.com.brisatia.ubookapp.ui.activity.TestActivity

/* App-wide actions and lookups. */
object AppUtil {

    /* Images */

    /* Test screen */

    fun goToTestActivity(context: Context?) {
        context?.startActivity(Intent(context, TestActivity::class.java))
    }

    /* Reader */

    /* Purchases */
}
