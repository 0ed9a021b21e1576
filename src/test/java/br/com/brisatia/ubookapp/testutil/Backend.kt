package br.com.brisatia.ubookapp.testutil

import android.os.Looper
import backend.BackendServer
import com.brisatia.core.ApplicationCore
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend replacement on a free port for each test and points the app at it
 * (`@get:Rule val backend = BackendRule()`); `backend.server.data` is its state.
 */
class BackendRule : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty(ApplicationCore.BACKEND_URL_PROPERTY, server.url)
    }

    override fun after() {
        System.clearProperty(ApplicationCore.BACKEND_URL_PROPERTY)
        server.stop()
    }
}

/** Runs the main looper until the condition holds, while background work goes on; fails after the timeout. */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("Timed out after $timeoutMillis ms")
        Thread.sleep(20)
    }
}
