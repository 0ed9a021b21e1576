package br.com.brisatia.ubookapp.systemservice

import android.content.Context
import android.content.Intent
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.enums.PopupWebMethodType
import br.com.brisatia.ubookapp.ui.activity.PopupWebActivity
import com.brisatia.domain.ReferenceAction
import com.brisatia.domain.ReferenceScreen

/* Opens a backend page in the web popup (PopupWebActivity). */
object PopupWebSystemService {

    /**
     * Shows the page at url; POST sends the customer's token and the params as a form. The
     * references tell where the popup was opened from and where a purchase made in its page comes
     * from; the purchase's action is kept in AppData for that purchase.
     */
    fun openURL(
        context: Context?,
        url: String,
        method: PopupWebMethodType,
        referenceAction: ReferenceAction,
        referenceScreen: ReferenceScreen,
        purchaseReferenceAction: ReferenceAction,
        purchaseReferenceScreen: ReferenceScreen,
        params: HashMap<String, String>?
    ) {
        context ?: return
        Application.instance.appData.referenceAction = purchaseReferenceAction
        context.startActivity(
            Intent(context, PopupWebActivity::class.java)
                .putExtra(PopupWebActivity.EXTRA_URL, url)
                .putExtra(PopupWebActivity.EXTRA_METHOD, method.name)
                .putExtra(PopupWebActivity.EXTRA_PARAMS, params ?: HashMap<String, String>())
        )
    }
}
