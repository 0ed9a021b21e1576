/*
 * Checks that the package's launcher intent targets MainActivity, and that starting MainActivity
 * from that intent shows the bottom bar.
 */
package br.com.brisatia.ubookapp

import android.view.View
import org.robolectric.RuntimeEnvironment
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherStartsWithTheBottomBar() {
        val context = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry, so a wrong entry fails here
        // before the activity is built.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        // The app's static instance must be the very object that Robolectric created as the
        // application.
        assertTrue(Application.instance === context)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomBar).visibility)
    }
}
