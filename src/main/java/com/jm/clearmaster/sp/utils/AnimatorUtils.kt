/*
 * Builds a layout animation controller that plays R.anim.recyview_left on each child in order.
 * Each child starts 0.4 of the animation's duration after the previous one.
 */
package com.jm.clearmaster.sp.utils

import android.content.Context
import android.view.animation.LayoutAnimationController

import com.jm.clearmaster.R

class AnimatorUtils {

    fun getLayoutAnimation(
        context: Context,
    ): LayoutAnimationController {
        val rlAnim =
            android.view.animation.AnimationUtils.loadAnimation(context, R.anim.recyview_left)
        val controller = LayoutAnimationController(rlAnim)
        controller.order = LayoutAnimationController.ORDER_NORMAL
        controller.delay = 0.4f
        return controller
    }

}
