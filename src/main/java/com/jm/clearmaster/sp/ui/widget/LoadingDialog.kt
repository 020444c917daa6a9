package com.jm.clearmaster.sp.ui.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.jm.clearmaster.sp.ui.dialog.LoadingDialogFragment

class LoadingDialog {
    private lateinit var dialog: LoadingDialogFragment
    fun showLoading(manager: FragmentManager?) {
        // A new fragment is created on every call, so dismiss() and noBackDismiss() act only on
        // the most recent one.
        dialog = LoadingDialogFragment()
        if (null != manager) {
            // An added fragment with the same tag is removed first, so repeated calls do not stack
            // several loading dialogs.
            val fragment: Fragment? = manager.findFragmentByTag("loadingDialog")
            if (fragment != null && fragment.isAdded) {
                manager.beginTransaction().remove(fragment).commit()
            }
            dialog.show(manager, "loadingDialog")
        }
    }

    /**
     * Throws if showLoading() has never run, because dialog is still uninitialized. A request may
     * end after the screen has saved its state (in the background), so state loss is allowed.
     */
    fun dismiss() = dialog.dismissAllowingStateLoss()

    fun noBackDismiss()//不可回退
    {
        dialog.isCancelable = false
    }
}
