/*
 * Lets the reader change font size and theme, changing the shared ReaderSettings in AppData
 * directly and reporting every change through onReaderSettingsChanged. The engine string given to
 * newInstance decides whether the font size row shows. Each button changes the settings first, and
 * then changed() refreshes the shown size and tells the listener.
 */
package br.com.brisatia.ubookapp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.enums.ReaderThemeEnum

/*
 * The reader's settings: font size (for EPUBs only) and theme, changed in AppData.readerSettings;
 * the listener applies and saves them.
 */
class ReaderSettingsDialog : DialogFragment() {

    private var listener: ReaderSettingsDialogListener? = null
    private var tvFontSize: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Relies on Application.onCreate having filled readerSettings; the !! throws if it is
        // null.
        val settings = Application.instance.appData.readerSettings!!
        val view = inflater.inflate(R.layout.dialog_reader_settings, container, false)
        tvFontSize = view.findViewById(R.id.tvFontSize)
        view.findViewById<View>(R.id.llFontSize).visibility =
            if (requireArguments().getString(ARG_ENGINE) == ENGINE_EPUB) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.btFontSizeDown).setOnClickListener { settings.fontSizeDown(); changed() }
        view.findViewById<View>(R.id.btFontSizeUp).setOnClickListener { settings.fontSizeUp(); changed() }
        mapOf(R.id.btTheme1 to ReaderThemeEnum.THEME_1, R.id.btTheme2 to ReaderThemeEnum.THEME_2, R.id.btTheme3 to ReaderThemeEnum.THEME_3)
            .forEach { (id, theme) -> view.findViewById<View>(id).setOnClickListener { settings.theme = theme; changed() } }
        tvFontSize?.text = settings.getFontSizeByEngine().toString()
        return view
    }

    private fun changed() {
        // Read again after the change, since fontSizeDown and fontSizeUp alter the value inside
        // settings.
        tvFontSize?.text = Application.instance.appData.readerSettings!!.getFontSizeByEngine().toString()
        listener?.onReaderSettingsChanged()
    }

    fun setListener(listener: ReaderSettingsDialogListener) {
        this.listener = listener
    }

    interface ReaderSettingsDialogListener {
        fun onReaderSettingsChanged()
    }

    companion object {
        const val ENGINE_EPUB = "ebook-epub"
        private const val ARG_ENGINE = "engine"

        fun newInstance(productEngineEnum: String?): ReaderSettingsDialog {
            return ReaderSettingsDialog().apply { arguments = bundleOf(ARG_ENGINE to productEngineEnum) }
        }
    }
}
