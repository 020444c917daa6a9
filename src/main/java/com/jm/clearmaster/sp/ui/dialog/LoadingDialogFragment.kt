/*
 * Shows a small loading dialog whose window is resized to 180 by 180 pixels each time it starts.
 * Callers may call disableBackKey to stop the back key from closing it.
 */
package com.jm.clearmaster.sp.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.jm.clearmaster.databinding.LoadingDialogLayoutBinding
import com.jm.clearmaster.sp.common.BaseBindingDialogFragment

class LoadingDialogFragment : BaseBindingDialogFragment<LoadingDialogLayoutBinding>() {
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(180, 180);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // Consumes the back key so the dialog cannot be dismissed with it
    private fun isBackKey(di: DialogInterface, keyCode: Int, event: KeyEvent?) = keyCode == KeyEvent.KEYCODE_BACK
    /**
     * Call this only once the dialog exists: while dialog is null, the safe call sets no listener
     * and back still dismisses it.
     */
    fun disableBackKey() {
        dialog?.setOnKeyListener { di, keyCode, event ->
            isBackKey(
                di,
                keyCode,
                event
            )
        }
    }
}
