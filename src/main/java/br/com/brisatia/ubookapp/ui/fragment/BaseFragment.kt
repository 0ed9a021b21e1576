package br.com.brisatia.ubookapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import br.com.brisatia.ubookapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base of the app's fragments: inflates getFragmentLayout(), hands the arguments to
 * onGetArguments(), then finds the views in createAll() and binds them in bindAll(). A layout
 * that includes view_loading_error gets showLoadingView(), showErrorView() and showContentView().
 * It is a CoroutineScope on the main thread: launch(Dispatchers.IO) { ... } runs work off it.
 */
open class BaseFragment : Fragment(), CoroutineScope {

    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main

    private var contentView: View? = null
    private var loadingView: View? = null
    private var errorView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { onGetArguments(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = getFragmentLayout()
        if (layout == 0) return null
        val view = inflater.inflate(layout, container, false)
        if (getViewBackgroundColor() != 0) {
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), getViewBackgroundColor()))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createAll(view)
        bindAll(view)
    }

    open fun onGetArguments(arguments: Bundle) {}

    open fun createAll(view: View) {
        contentView = view.findViewById(R.id.contentView)
        loadingView = view.findViewById(R.id.loadingView)
        errorView = view.findViewById(R.id.errorView)
    }

    open fun bindAll(view: View) {}

    open fun getFragmentLayout(): Int = 0

    /* A colour resource id for the root view's background, or 0 for none. */
    open fun getViewBackgroundColor(): Int = 0

    open fun getScreenNameForAnalytics(): String? = null

    open fun getScreenTypeForAnalytics(): String? = null

    fun showLoadingView() = showState(loading = true, error = null)

    fun showErrorView(message: String) = showState(loading = false, error = message)

    fun showContentView() = showState(loading = false, error = null)

    private fun showState(loading: Boolean, error: String?) {
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
        errorView?.visibility = if (error != null) View.VISIBLE else View.GONE
        errorView?.text = error
        contentView?.visibility = if (!loading && error == null) View.VISIBLE else View.GONE
    }
}
