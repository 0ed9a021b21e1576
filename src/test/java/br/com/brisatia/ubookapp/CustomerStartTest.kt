/*
 * Starts MainActivity with no stored customer and checks that it signs in as a guest. Once the
 * backend's customer list holds three entries, the last entry's token is the stored token and the
 * stored customer's name is Visitante.
 */
package br.com.brisatia.ubookapp

import br.com.brisatia.ubookapp.testutil.BackendRule
import br.com.brisatia.ubookapp.testutil.waitFor
import br.com.brisatia.ubookapp.ui.activity.MainActivity
import com.brisatia.helper.CustomerHelper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerStartTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun startSignsInAsGuest() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val customers = backend.server.data.getAsJsonArray("customers")
        waitFor { customers.size() == 3 && CustomerHelper.getCustomer() != null }

        // The guest is taken to be the last entry in the backend's list.
        val guest = customers.last().asJsonObject
        assertEquals(guest["token"].asString, CustomerHelper.getToken())
        assertEquals("Visitante", CustomerHelper.getCustomer().name)
    }
}
