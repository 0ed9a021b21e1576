/*
 * Keeps one ReplaceableBottomBarFragment per bottom bar tab, tagged with the tab's id. It switches
 * tabs by hiding the others rather than replacing them, so each tab keeps its own screens. Back is
 * offered first to the shown tab. On first creation it also opens the home tab and loads the
 * customer in the background.
 */
package br.com.brisatia.ubookapp.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import br.com.brisatia.ubookapp.R
import br.com.brisatia.ubookapp.ui.fragment.AccountFragment
import br.com.brisatia.ubookapp.ui.fragment.HomeFragment
import br.com.brisatia.ubookapp.ui.fragment.ReplaceableBottomBarFragment
import br.com.brisatia.ubookapp.ui.fragment.SearchFragment
import br.com.brisatia.ubookapp.ui.fragment.news.NewsManageChannelsFragment
import br.com.brisatia.ubookapp.ui.start.completeregistration.StartCompleteRegistrationActivity
import com.brisatia.helper.CustomerHelper
import com.brisatia.systemservice.CustomerSystemService
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/* The launcher: a bottom bar whose tabs each hold a ReplaceableBottomBarFragment. */
class MainActivity : AppCompatActivity() {

    private lateinit var bottomBar: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomBar = findViewById(R.id.bottomBar)
        bottomBar.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        // After recreation the fragment manager restores the tabs itself, so neither step runs
        // again.
        if (savedInstanceState == null) showTab(R.id.tabHome)
        if (savedInstanceState == null) loadCustomer()
    }

    /* With no stored customer, signs in as a guest; then reloads the stored customer and opens
       the complete registration page when the backend asks for it. */
    private fun loadCustomer() = CoroutineScope(Dispatchers.IO).launch {
        if (CustomerHelper.getCustomer() == null) CustomerSystemService.getGuest()
        val customer = CustomerSystemService.getData().customer
        withContext(Dispatchers.Main) { StartCompleteRegistrationActivity.startIfAsked(this@MainActivity, customer) }
    }

    /**
     * Any id other than the three listed gets AccountFragment.
     */
    private fun createTabRoot(tabId: Int): Fragment = when (tabId) {
        R.id.tabHome -> HomeFragment()

        R.id.tabSearch -> SearchFragment()

        R.id.tabNews -> NewsManageChannelsFragment()

        else -> AccountFragment()
    }

    private fun showTab(tabId: Int) {
        val tag = tabId.toString()
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every fragment whose tag differs, so only the chosen tab stays visible.
        supportFragmentManager.fragments.forEach { if (it.tag != tag) transaction.hide(it) }
        val existing = supportFragmentManager.findFragmentByTag(tag)
        if (existing != null) {
            transaction.show(existing)
        } else {
            val tab = ReplaceableBottomBarFragment.newInstance()
            // The root screen is handed over before the tab is added, and it is built only for a
            // tab not made yet.
            tab.fragmentToAttach = createTabRoot(tabId)
            transaction.add(R.id.tabContainer, tab, tag)
        }
        // commitNow applies the change at once, so findFragmentByTag sees the new tab right away.
        transaction.commitNow()
    }

    /* The shown tab goes back one screen; with none left, the app closes. */
    override fun onBackPressed() {
        val tab = supportFragmentManager.findFragmentByTag(bottomBar.selectedItemId.toString())
        // The tag is the selected item id as text, as in showTab; only a true result from the tab
        // stops the default back action.
        if ((tab as? ReplaceableBottomBarFragment)?.onBackPressed() != true) super.onBackPressed()
    }
}
