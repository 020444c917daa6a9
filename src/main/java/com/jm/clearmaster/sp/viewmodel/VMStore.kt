/*
 * Shares one ViewModelStore among several lifecycle owners, so view models obtained through it
 * live as long as at least one registered owner does. The store is created lazily on first
 * request. Register attaches a destroy observer to each distinct host. When the last host is
 * destroyed, the store is cleared and this instance is removed from the shared vMStores map.
 */
package com.jm.clearmaster.sp.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/*
* 统一管理同一scope的vm */
class VMStore : ViewModelStoreOwner {
    private var vmStore: ViewModelStore? = null
    private val bindTargets = ArrayList<LifecycleOwner>()

    override fun getViewModelStore(): ViewModelStore {
        if (vmStore == null) {
            vmStore = ViewModelStore()
        }
        return vmStore!!
    }

    fun register(host: LifecycleOwner) {
        // Duplicate registration is ignored, so each host holds at most one observer.
        if (!bindTargets.contains(host)) {
            bindTargets.add(host)
            host.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        host.lifecycle.removeObserver(this)
                        bindTargets.remove(host)
                        // Last bound host is gone: clear the store and drop it from the shared registry
                        if (bindTargets.isEmpty()) {
                            val entry = vMStores.entries.firstOrNull { it.value == this@VMStore }
                            if (entry != null) {
                                vmStore?.clear()
                                vMStores.remove(entry.key)
                            }
                        }
                    }
                }
            })
        }
    }
}
