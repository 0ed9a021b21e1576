package br.com.brisatia.ubookapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import br.com.brisatia.ubookapp.BuildConfig
import br.com.brisatia.ubookapp.R
import com.brisatia.core.ApplicationCore
import com.brisatia.helper.CustomerHelper
import java.io.File
import java.util.Date

/* Settings lookups, the help report and time formats. */
object Utils {

    /* Position of the seconds in the forward / rewind choices, or the first choice when absent. */
    fun getForwardRewindIndex(seconds: Int): Int =
        ApplicationCore.shared().context.resources.getStringArray(R.array.settings_forward_rewind_values)
            .indexOfFirst { it.toInt() == seconds }.coerceAtLeast(0)

    /* Position of the speed in the speed choices, or the first choice when absent. */
    fun getSpeedIndex(speed: Float): Int =
        ApplicationCore.shared().context.resources.getStringArray(R.array.settings_speed_values)
            .indexOfFirst { it.toFloat() == speed }.coerceAtLeast(0)

    /* The report that help attaches to its e-mail. */
    private fun helpFile(context: Context) = File(File(context.filesDir, "help"), "report.txt")

    /* Writes the report: the app, the device and the customer, to help support find a problem. */
    fun writeTxtFile(activity: Activity) {
        val core = ApplicationCore.shared()
        val device = core.deviceData
        val customer = CustomerHelper.getCustomer()
        val file = helpFile(activity)
        file.parentFile?.mkdirs()
        file.writeText(
            listOf(
                "Date: ${Date()}",
                "APP ${device.appShortVersion} (${device.appVersion})",
                "SDK ${core.version}",
                "ANDROID ${Build.VERSION.RELEASE} API ${Build.VERSION.SDK_INT}",
                "Device: ${Build.MANUFACTURER} ${device.model}",
                "Marketplace: ${core.marketplace.marketplaceId}",
                "Customer: ${customer?.customerId ?: "-"} ${customer?.email ?: ""}",
                "Subscription: ${customer?.subscription?.planName ?: "-"} ${customer?.subscription?.status ?: ""}"
            ).joinToString("\n", postfix = "\n")
        )
    }

    /* Starts an e-mail to support with the report that writeTxtFile wrote attached. */
    fun sendEmailWithIssue(activity: Activity) {
        val uri = FileProvider.getUriForFile(activity, BuildConfig.FILE_PROVIDER, helpFile(activity))
        val intent = Intent(Intent.ACTION_SEND)
            .setType("message/rfc822")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.help_email_address)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.help_email_subject))
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.help_email_text))
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.help_email_chooser)))
    }

    /* A time in milliseconds as hh:mm:ss, e.g. 75000 as 00:01:15. */
    fun toClockTimestampInSecondsFormat(milliseconds: Int): String {
        val seconds = milliseconds / 1000
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }
}
