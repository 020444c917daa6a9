/*
 * Base fragment that inflates the binding for its VB type argument into the given container
 * without attaching it, and returns its root as the fragment's view.
 */
package com.jm.clearmaster.sp.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dylanc.viewbinding.base.ViewBindingUtil
import contextwrapper.ContextWrapperUtil
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    protected lateinit var binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = ViewBindingUtil.inflate(this, inflater, container, false)
        return binding.root
    }

    protected open fun attachBaseContext(newBase: Context?) {
        super.onAttach(ContextWrapperUtil.wrap(newBase))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
