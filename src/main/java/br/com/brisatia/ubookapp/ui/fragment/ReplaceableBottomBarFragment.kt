/*
 * Hosts one child fragment inside a placeholder layout: a caller sets fragmentToAttach, and
 * onAttach adds it through the child fragment manager as the primary navigation fragment.
 */
package br.com.brisatia.ubookapp.ui.fragment

import android.content.Context

import androidx.fragment.app.Fragment

import br.com.brisatia.ubookapp.R

class ReplaceableBottomBarFragment : BackStackFragment() {

    companion object {
        fun newInstance(): ReplaceableBottomBarFragment {
            return ReplaceableBottomBarFragment()
        }
    }

    /**
     * Read only in onAttach, so it must be set before attachment; if it is null, nothing is added.
     */
    var fragmentToAttach: Fragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentToAttach?.let {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_placeholder, it)
                .setPrimaryNavigationFragment(it)
                .commit()
        }
    }

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_placeholder
    }
}
