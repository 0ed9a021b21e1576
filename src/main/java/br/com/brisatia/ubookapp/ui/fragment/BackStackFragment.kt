package br.com.brisatia.ubookapp.ui.fragment

import androidx.fragment.app.Fragment
import br.com.brisatia.ubookapp.R

/**
 * A fragment inside a bottom bar tab. Screens opened from it stack up in the tab
 * (openFragment) and back pops them (onBackPressed).
 */
open class BackStackFragment : BaseFragment() {

    private fun tab(): ReplaceableBottomBarFragment? {
        var fragment: Fragment? = this
        while (fragment != null && fragment !is ReplaceableBottomBarFragment) {
            fragment = fragment.parentFragment
        }
        return fragment as ReplaceableBottomBarFragment?
    }

    /* Opens a screen on top of this one, in the same tab or, outside a tab, in the activity. */
    fun openFragment(fragment: Fragment) {
        val manager = tab()?.childFragmentManager ?: parentFragmentManager
        val container = if (tab() != null) R.id.fragment_placeholder else id
        manager.beginTransaction()
            .replace(container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /* Goes back one screen in the tab; false when there is none to go back to. */
    open fun onBackPressed(): Boolean {
        val manager = tab()?.childFragmentManager ?: return false
        if (manager.backStackEntryCount == 0) return false
        manager.popBackStack()
        return true
    }
}
