package br.com.brisatia.ubookapp.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.dialog.CustomDialog

/* Helpers for views, dialogs and the keyboard. */
object UIUtil {

    /* The screen's width in pixels; getScreenWidth() gives the same. */
    @get:JvmName("screenWidthInPixels")
    val screenWidth: Float
        get() = Application.instance.resources.displayMetrics.widthPixels.toFloat()

    fun getScreenWidth(): Float = screenWidth

    /* A copy of the drawable tinted with the colour resource. */
    fun drawableColorChange(drawableId: Int, colorId: Int): Drawable {
        val context = Application.instance
        val drawable = ContextCompat.getDrawable(context, drawableId)!!.mutate()
        drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN)
        return drawable
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /* A random string of letters and digits of the given length. */
    fun randomString(length: Int): String {
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (1..length).map { chars.random() }.joinToString("")
    }

    /* Tints the button's mark with the colour resource when checked, and grey otherwise. */
    fun setCompoundButtonStateColor(button: CompoundButton, checkedColor: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = intArrayOf(ContextCompat.getColor(button.context, checkedColor), ContextCompat.getColor(button.context, android.R.color.darker_gray))
        CompoundButtonCompat.setButtonTintList(button, ColorStateList(states, colors))
    }

    /* Asks a yes/no question; yes runs onYes, no only closes. */
    fun showDoubleChoiceAlert(activity: Activity, message: String, title: String, yes: String, no: String, onYes: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(yes) { _, _ -> onYes() }
            .setNegativeButton(no, null)
            .show()
    }

    /* Shows a progress dialog and keeps it in AppData until hideProgressDialog closes it. */
    fun showProgressDialog(activity: Activity?, title: String, message: String, cancelable: Boolean) {
        activity ?: return
        hideProgressDialog()
        val dialog = CustomDialog.CustomProgressDialog(activity, title, message, cancelable)
        Application.instance.appData.progressDialog = dialog
        dialog.show()
    }

    fun hideProgressDialog() {
        Application.instance.appData.progressDialog?.dismiss()
        Application.instance.appData.progressDialog = null
    }
}
