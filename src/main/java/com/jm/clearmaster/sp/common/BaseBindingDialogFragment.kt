/*
 * Base dialog fragment that inflates the binding for its VB type argument in onCreateView, gives
 * the dialog window a translucent background on every start and dismisses itself when its view is
 * destroyed.
 */
package com.jm.clearmaster.sp.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dylanc.viewbinding.base.ViewBindingUtil
import com.jm.clearmaster.R
import contextwrapper.ContextWrapperUtil
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    protected lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // viewBindingUtil inflate
        binding = ViewBindingUtil.inflate(this, inflater, container, false)

        return binding.root

    }

    override fun onDestroyView() {
        // Dismisses the dialog before the view is torn down; on a recreation the state is already
        // saved, so the dismissal may not be kept in it.
        dismissAllowingStateLoss()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when no dialog was created, and the background is then skipped.
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
    }

    /**
     * Removes this fragment in a separate transaction before showing it again; any exception from
     * either step is printed and swallowed, leaving the dialog unshown without telling the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    protected open fun attachBaseContext(newBase: Context?) {
        super.onAttach(ContextWrapperUtil.wrap(newBase))
    }


}
