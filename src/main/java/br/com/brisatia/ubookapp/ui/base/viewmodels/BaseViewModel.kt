/*
 * Decides, each time the fragment becomes visible, whether to start a remote load. validateCache
 * first resets the load state to NOT_LOADED once the expiry interval has passed. loadData then
 * checks the subclass hooks and the current state before marking LOADING and calling
 * onLoadNewData. The default hooks turn off both caching and loading, so subclasses override them
 * to opt in.
 */
package br.com.brisatia.ubookapp.ui.base.viewmodels

import androidx.lifecycle.ViewModel

import br.com.brisatia.ubookapp.utils.LoggerUtil

import com.brisatia.enumerator.LoadStateEnum
import com.brisatia.time.DateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Control cache to reload data and status of loading.
 *
 */
open class BaseViewModel : ViewModel(), CoroutineScope {
    var CLASS_NAME = this.javaClass.simpleName

    override val coroutineContext: MainCoroutineDispatcher = Dispatchers.Main

    /**
     * Start of the current cache window, taken from DateTime's current time; 0 means it is not yet
     * set.
     */
    var lastCacheUpdate: Long = 0
    var remoteDataLoadState = LoadStateEnum.NOT_LOADED

    protected open fun cacheExpireInterval(): Long {
        return 0
    }

    protected open fun hasCache(): Boolean {
        return false
    }

    protected open fun canReloadData(): Boolean {
        return false
    }

    val isRemoteDataLoading: Boolean
        get() = remoteDataLoadState == LoadStateEnum.LOADING

    open fun onFragmentVisible() {
        LoggerUtil.debugFromClass(CLASS_NAME, "onFragmentVisible", null)
        validateLoadData()
    }

    open fun onFragmentNotVisible() {
        LoggerUtil.debugFromClass(CLASS_NAME, "onFragmentNotVisible", null)
    }

    protected fun loadData() {
        if (!needLoadNewData()) {
            return
        }
        // This runs even when loading goes on below: with canReloadData true, a LOADED state still
        // reloads.
        if (remoteDataLoadState == LoadStateEnum.LOADED) {
            onDataIsAlreadyLoaded()
        }
        if (canReloadData()) {
            //Don't do anything when data is loading
            if (remoteDataLoadState == LoadStateEnum.LOADING) {
                return
            }
        } else if (remoteDataLoadState != LoadStateEnum.NOT_LOADED) {
            //Without reload, only data that was never loaded is loaded
            return
        }
        // Set before onLoadNewData so that repeated visibility calls during the load return early.
        remoteDataLoadState = LoadStateEnum.LOADING
        onLoadNewData()
    }

    protected open fun onCacheExpired() {
        LoggerUtil.debugFromClass(
            CLASS_NAME,
            "onCacheExpired",
            "Cache has expired"
        )
        // A load in progress stays LOADING so it is not started twice.
        if (remoteDataLoadState != LoadStateEnum.LOADING)
            remoteDataLoadState = LoadStateEnum.NOT_LOADED
    }

    protected fun validateCache() {
        if (!hasCache()) {
            return
        }
        // On the first call the window starts now, so an interval of 0 expires at once (now >= now
        // + 0). With a window start of 1000 and an interval of 500, a call at 1600 expires it and
        // starts the next window at 1600.
        lastCacheUpdate = if (lastCacheUpdate > 0) lastCacheUpdate else
            DateTime.getCurrentDateTime().time
        if (DateTime.getCurrentDateTime().time
            >= lastCacheUpdate + cacheExpireInterval()
        ) {
            lastCacheUpdate = DateTime.getCurrentDateTime().time
            onCacheExpired()
        }
    }

    protected open fun validateLoadData() {
        // The cache is checked first so that an expired cache's NOT_LOADED state lets loadData
        // start a reload in the same call.
        validateCache()
        loadData()
    }

    protected open fun needLoadNewData(): Boolean {
        return false
    }

    protected open fun onDataIsAlreadyLoaded() {}
    protected open fun onLoadNewData() {}


}
