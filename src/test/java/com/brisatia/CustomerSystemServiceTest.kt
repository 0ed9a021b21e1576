package com.brisatia

import br.com.brisatia.ubookapp.testutil.BackendRule
import com.brisatia.core.ApplicationCore
import com.brisatia.helper.CustomerHelper
import com.brisatia.systemservice.CustomerSystemService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomerSystemServiceTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun guestSignInIsStored() {
        ApplicationCore.setup(RuntimeEnvironment.getApplication())
        assertTrue(CustomerSystemService.getGuest().response.success)
        val data = CustomerSystemService.getData()
        assertTrue(data.response.success)
        assertEquals("Visitante", CustomerHelper.getCustomer().name)
        assertEquals(data.customer.token, CustomerHelper.getToken())
    }

    @Test
    fun failedCallsAreUnsuccessful() {
        ApplicationCore.setup(RuntimeEnvironment.getApplication())
        val refused = CustomerSystemService.getData()
        assertFalse(refused.response.success)
        assertEquals(401, refused.response.code)
        backend.server.stop()
        val unreachable = CustomerSystemService.getGuest()
        assertFalse(unreachable.response.success)
        assertEquals(0, unreachable.response.code)
    }
}
