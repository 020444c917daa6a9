package com.jm.clearmaster.sp.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * One VMStore per scope name, shared by every screen that names that scope. VMStore removes its
 * entry when the last screen bound to it is destroyed.
 */
val vMStores = HashMap<String, VMStore>()

/**
 * A view model shared by all screens that use the same [scopeName]: they get the same instance
 * until the last of them is destroyed. The screen is bound to the scope when the delegate is
 * made, so a screen opened from another keeps the scope alive before the first one goes.
 */
inline fun <reified VM : ViewModel> LifecycleOwner.shareViewModels(scopeName: String): Lazy<VM> =
    shareViewModelLazy(this, scopeName, VM::class.java)

@PublishedApi
internal fun <VM : ViewModel> shareViewModelLazy(
    owner: LifecycleOwner,
    scopeName: String,
    viewModelClass: Class<VM>
): Lazy<VM> {
    // The store is looked up and the owner registered when the delegate is made, not on first
    // read, so the scope exists before the view model is ever created.
    val store = vMStores.getOrPut(scopeName) { VMStore() }
    store.register(owner)
    return lazy(LazyThreadSafetyMode.NONE) {
        // NewInstanceFactory needs VM to have a public no-argument constructor. The store hands
        // back the same instance for the same class.
        ViewModelProvider(store, ViewModelProvider.NewInstanceFactory()).get(viewModelClass)
    }
}
