/*
 * Forces portrait on phones through the hosting activity and leaves tablets free to rotate.
 */
package br.com.brisatia.ubookapp.ui.common

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import br.com.brisatia.ubookapp.app.Application

/* Keeps a page in portrait on phones; tablets turn freely. */
@Composable
fun CheckOrientationCompose() {
    val activity = LocalContext.current as? Activity
    // SideEffect runs again after each successful composition; when the context is not an
    // Activity, nothing happens.
    SideEffect {
        if (!Application.instance.appData.isTablet) activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
