/*
 * Checks the results of failed calls from CustomerSystemService: a call the backend refuses keeps
 * its HTTP code, and a call to a stopped server reports code 0.
 */
package com.brisatia

import br.com.brisatia.ubookapp.testutil.BackendRule
import com.brisatia.systemservice.CustomerSystemService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerSystemServiceTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun failedCallsAreUnsuccessful() {
        // No customer has logged in, so the backend refuses this call with 401.
        val refused = CustomerSystemService.getData()
        assertFalse(refused.response.success)
        assertEquals(401, refused.response.code)

        // Once the server is stopped there is no HTTP reply at all, and the response reports code
        // 0 and no success.
        backend.server.stop()
        val unreachable = CustomerSystemService.getGuest()
        assertFalse(unreachable.response.success)
        assertEquals(0, unreachable.response.code)
    }
}
