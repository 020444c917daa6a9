package com.jm.clearmaster.sp.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.jm.clearmaster.databinding.ActivityCleanRubbishNowBinding
import com.jm.clearmaster.sp.common.BaseBindingActivity
import com.jm.clearmaster.sp.utils.DocumentsUtils
import com.jm.clearmaster.sp.utils.Formatter
import com.jm.clearmaster.sp.utils.PreUtils
import com.jm.clearmaster.sp.viewmodel.CleanRubbishViewModel
import com.jm.clearmaster.sp.viewmodel.shareViewModels
import worker.BackgroundWorker

class CleanRubbishNowActivity :
    BaseBindingActivity<ActivityCleanRubbishNowBinding>() {
    private val cleanRubbishViewModel: CleanRubbishViewModel by shareViewModels("CleanRubbish")

    private lateinit var valueAnimator: ValueAnimator
    private var  allRubbishData =0.00

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records when this clean ran, as epoch milliseconds.
        PreUtils.put("IS_CLEAN_TIME", System.currentTimeMillis())
        // Each file is deleted through BackgroundWorker.getInstance(). An exception on one file is
        // logged and the loop goes on with the next.
        cleanRubbishViewModel.deleteFileListValue.observe(this) {
            it.forEach { file ->
                try {
                    BackgroundWorker.getInstance().execute {
                        DocumentsUtils.delete(this, file)
                    }
                } catch (e: Exception) {
                    LogUtils.i("deleteFileListValue${e}")
                }
            }
        }

        cleanRubbishViewModel.totalRubbishSize.observe(this){
            // Parsed from the formatted text, so the number is in whatever unit formatFileLabel
            // shows, not in bytes.
            allRubbishData = Formatter.formatFileSize(it).toDouble()
            binding.tvAllRubbishData.text = Formatter.formatFileSize(it)
            binding.tvAllRubbishLabel.text = Formatter.formatFileLabel(it)

            // Animates from the whole-number part of the formatted size down to 0. The value is
            // the formatted number, not bytes: "1.5" becomes 1, so a size under one unit starts at
            // 0.
            valueAnimator = ValueAnimator.ofInt(allRubbishData.toInt(),0)
            valueAnimator.addUpdateListener { animation ->
                binding.tvAllRubbishData.text = animation.animatedValue.toString()
                // The first update carrying 0 opens the completion screen and finishes this
                // activity, at most 5 s after start; later updates are no longer heard.
                if(animation.animatedValue.toString()=="0"){
                    animation.removeAllUpdateListeners()
                    ActivityUtils.startActivity(Intent(this@CleanRubbishNowActivity,
                        CleanCompleteActivity::class.java))
                    finish()
                }
            }
            valueAnimator.duration=5000
            valueAnimator.start()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases whatever BackgroundWorker.getInstance() holds; the deletions above were all
        // handed to it.
        BackgroundWorker.getInstance().release()
        // A count-down still running would go on to open the completion screen.
        if (::valueAnimator.isInitialized) valueAnimator.cancel()
    }

}
