/*
 * Builds the app-wide state once per process. onCreate sets instance and runs the library and
 * helper setups. It then fills the four data holders, and fills AppData's starting values from
 * resources and stored preferences. Other code reaches this state through Application.instance.
 */
package br.com.brisatia.ubookapp.app

import br.com.brisatia.ubookapp.data.AppData
import br.com.brisatia.ubookapp.data.PlayerData
import br.com.brisatia.ubookapp.data.PurchaseData
import br.com.brisatia.ubookapp.data.ReaderData
import br.com.brisatia.ubookapp.model.ReaderSettings
import br.com.brisatia.ubookapp.theme.BaseTheme
import com.brisatia.core.ApplicationCore
import com.brisatia.helper.SharedDataHelper
import com.cioccarellia.kite.Kite

/* Holds the global state of the app; the manifest names it as the application class. */
class Application : android.app.Application() {

    companion object {
        lateinit var instance: Application
            private set
    }

    lateinit var appData: AppData
    lateinit var playerData: PlayerData
    lateinit var purchaseData: PurchaseData
    lateinit var readerData: ReaderData

    override fun onCreate() {
        super.onCreate()
        // Until onCreate has run, reading instance or the lateinit holders throws
        // UninitializedPropertyAccessException.
        instance = this
        Kite.fly(this)
        SharedDataHelper.setup(this)
        ApplicationCore.setup(this)

        appData = AppData()
        playerData = PlayerData()
        purchaseData = PurchaseData()
        readerData = ReaderData()

        appData.themeList = listOf(BaseTheme())
        appData.currentTheme = appData.themeList.first()
        // A smallest width of 600 dp or more counts as a tablet: 600 is a tablet, 599 is not.
        appData.isTablet = resources.configuration.smallestScreenWidthDp >= 600
        appData.readerSettings = ReaderSettings.newInstance()
        appData.isCurrentNetworkChoiceAsWifi = SharedDataHelper.getDownloadOnlyOnWifi()
        appData.isCurrentAutoPlayOnlyOnWifi = SharedDataHelper.getAutoPlayOnlyOnWifi()
    }
}
