package br.com.brisatia.ubookapp.ui.fragment

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.event.EventProcessIAPPurchasesFinished
import br.com.brisatia.ubookapp.utils.UIUtil
import com.brisatia.repository.MyProductRepository
import com.cioccarellia.kite.Kite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/* The folder under filesDir that holds the downloaded titles. */
internal const val DOWNLOADS_FOLDER = "downloads"

/**
 * Closes the restore's progress dialog and tells how it ended: the purchases belong to another
 * customer's e-mail, so many were restored, or there were none.
 */
internal fun processIabPurchasesFinished(event: EventProcessIAPPurchasesFinished, fragment: SettingsFragment) {
    UIUtil.hideProgressDialog()
    val activity = fragment.activity ?: return
    val message = when {
        event.isAddedToOtherCustomer -> Kite.string.get(R.string.settings_purchases_other_customer).format(event.email)
        event.hasPurchases() -> Kite.string.get(R.string.settings_purchases_restored).format(event.purchasesCount)
        else -> Kite.string.get(R.string.settings_purchases_none)
    }
    AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton(R.string.dialog_ok_button, null)
        .show()
}

/* Removes the downloaded titles and the caches, then closes the progress dialog and says so. */
internal suspend fun cleanStorageInBackground(fragment: SettingsFragment) {
    val context = Application.instance
    File(context.filesDir, DOWNLOADS_FOLDER).deleteRecursively()
    MyProductRepository.removeAllDownloaded()
    listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { cache ->
        cache.listFiles()?.forEach { it.deleteRecursively() }
    }
    withContext(Dispatchers.Main) {
        UIUtil.hideProgressDialog()
        fragment.context?.let { Toast.makeText(it, R.string.settings_storage_cleaned, Toast.LENGTH_SHORT).show() }
    }
}
