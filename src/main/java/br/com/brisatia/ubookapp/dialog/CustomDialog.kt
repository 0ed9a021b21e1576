package br.com.brisatia.ubookapp.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/* The app's own dialogs. */
object CustomDialog {

    /* A dialog with a title and a message, shown while work runs. */
    class CustomProgressDialog(context: Context, title: String, message: String, cancelable: Boolean) :
        AlertDialog(context) {
        init {
            setTitle(title)
            setMessage(message)
            setCancelable(cancelable)
        }
    }
}
