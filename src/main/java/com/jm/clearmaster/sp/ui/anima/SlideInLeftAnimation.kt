/*
 * Supplies an item entrance animation that slides each view in from the left and decelerates to
 * rest.
 */
package com.jm.clearmaster.sp.ui.anima

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.chad.library.adapter.base.animation.BaseAnimation

class SlideInLeftAnimation : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        return arrayOf(
            ObjectAnimator.ofFloat(view, "translationX", -view.rootView.width.toFloat(), 0f).apply {
                duration = 1000
                interpolator = DecelerateInterpolator(1.8f)
            }
        )
    }
}
