/*
 * Provides a themed search bar on which concrete search screens build, leaving the loading of
 * results to prepareToLoadData. createAll binds and tints the views and wires the editor, clear
 * and back listeners. onGetArguments stores the "query" argument. onViewCreated then either runs
 * that query at once or shows an error and the keyboard. Subclasses receive every search through
 * prepareToLoadData, and they can disable the field with lockControls while they work.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.app.Application
import br.com.brisatia.ubookapp.utils.AppUtil
import br.com.brisatia.ubookapp.utils.OnSingleClickListener
import br.com.brisatia.ubookapp.utils.UIUtil

import com.cioccarellia.kite.Kite

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class SearchBaseFragment : BackStackFragment() {
    protected var edQuery: AppCompatAutoCompleteTextView? = null
    protected var btClear: ImageButton? = null
    private var queryContainer: View? = null
    /**
     * Comes from the "query" argument; a null or empty value means no search runs when the view is
     * created.
     */
    protected var query: String? = null
    private var btBack: ImageButton? = null
    private var btSearch: ImageButton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the
        // minimum-size error instead of searching.
        if (TextUtils.isEmpty(query)) {
            showErrorView(Kite.string.get(R.string.error_search_query_minimum_size))
            showKeyboard()
        } else {
            // If edQuery is not bound, this branch does nothing: there is no loading view and no
            // search.
            edQuery?.let {
                it.setText(query)
                showLoadingView()
                prepareToLoadData(it.text.toString(), true)
            }
        }
        // A tap on the fragment's background dismisses the soft keyboard.
        view.setOnClickListener {
            UIUtil.hideKeyboard(requireActivity())
        }
    }

    override fun createAll(view: View) {
        super.createAll(view)

        edQuery = view.findViewById(R.id.edQuery)
        queryContainer = view.findViewById(R.id.queryContainer)
        btSearch = view.findViewById(R.id.btSearch)
        btClear = view.findViewById(R.id.btClear)
        btBack = view.findViewById(R.id.btSearchToolbarBack)
        btBack?.setColorFilter(Kite.color.get(Application.instance.appData.currentTheme.toolbarLogoColor))

        btSearch?.drawable?.setColorFilter(
            PorterDuffColorFilter(
                Kite.color.get(Application.instance.appData.currentTheme.searchTextColor), PorterDuff.Mode.SRC_IN
            )
        )

        // mutate() gives this button its own drawable state, so its tint does not spread to other
        // views that share the same drawable.
        btClear?.drawable?.mutate()?.setColorFilter(
            PorterDuffColorFilter(
                Kite.color.get(Application.instance.appData.currentTheme.searchTextColor), PorterDuff.Mode.SRC_IN
            )
        )

        queryContainer?.background?.setColorFilter(
            PorterDuffColorFilter(
                Kite.color.get(Application.instance.appData.currentTheme.searchBackgroundColor), PorterDuff.Mode.SRC_IN
            )
        )


        edQuery?.let {
            it.setTextColor(Kite.color.get(Application.instance.appData.currentTheme.searchTextColor))
            it.setHintTextColor(Kite.color.get(Application.instance.appData.currentTheme.searchTextColor))
            // Suggestions start to appear after a single typed character.
            it.threshold = 1
            // Only the IME search action is consumed (it returns true). Any other action returns
            // false, so the default editor handling still applies.
            it.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val query = it.text.toString()

                    // This exact string opens the test activity instead of running a search.
                    if (query == "@brisatia-config#") {
                        AppUtil.goToTestActivity(context)
                    } else {
                        prepareToLoadData(query, true)
                        // Hides the soft keyboard in a coroutine on the main dispatcher, after the
                        // search has been handed to the subclass.
                        launch(Dispatchers.Main) {
                            val inputMethodManager =
                                v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                        }
                    }
                    true
                } else {
                    false
                }
            }

            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Keeps the clear button visible only while the field holds text.
                    btClear?.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
                }

                override fun beforeTextChanged(
                    s: CharSequence, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int,
                    before: Int, count: Int
                ) {
                }

            })

            // Clearing the field fires afterTextChanged, so the clear button starts out hidden.
            it.setText("")
        }
        btClear?.setOnClickListener { edQuery?.setText("") }
        btBack?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                UIUtil.hideKeyboard(requireActivity())
                onBackPressed()
            }
        })
    }

    /**
     * Every call in this class passes newSearch as true: the initial query and the IME search
     * action.
     */
    abstract fun prepareToLoadData(data: String, newSearch: Boolean)


    /**
     * Passing true disables the query field and false enables it again.
     */
    protected fun lockControls(lock: Boolean) {
        edQuery?.let {
            it.isEnabled = !lock
        }
    }

    override fun onGetArguments(arguments: Bundle) {
        super.onGetArguments(arguments)
        query = arguments.getString("query")
    }

    private fun showKeyboard() {
        edQuery?.let {
            it.requestFocus()
            // The keyboard is requested 200 ms after focus, and only if the view still has a
            // context.
            it.postDelayed({
                it.context?.let { context ->
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(edQuery, 0)
                }
            }, 200)
        }
    }

    /**
     * The fixed name and type that this screen reports to analytics.
     */
    override fun getScreenNameForAnalytics(): String {
        return "Busca"
    }

    override fun getScreenTypeForAnalytics(): String {
        return "search"
    }
}
