package br.com.brisatia.ubookapp.utils

/* App-wide actions and lookups. */
object AppUtil {

    /* Images */

    /* Test screen */

    /* Reader */

    /* Purchases */
}
