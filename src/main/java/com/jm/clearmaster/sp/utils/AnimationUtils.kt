/*
 * Plays show or hide animations on a view: it fades the view in or out and, for directional
 * states, also slides it in from or out to one edge. showOrHideAnimation waits for layout with
 * post and sets visibility first. It then combines an alpha animation with the translation chosen
 * by getTranslateAnimation. The slide distance is the measured size plus 50 pixels, so the view
 * starts or ends past its own edge.
 */
package com.jm.clearmaster.sp.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

object AnimationUtils {
    /**
     * 根据状态显示移动动画
     *
     * @param state 动画状态
     * @return 对应的移动动画，无匹配状态时返回 null
     */
    private fun getTranslateAnimation(
        state: AnimationState,
        height: Float,
        width: Float
    ): TranslateAnimation? {
        // Offsets are relative to the view's own position. For a view 200 high, height is 250, so
        // STATE_SHOW_UP starts 250 below and moves to 0, and STATE_HIDE_UP ends at +250. States
        // with no direction, such as STATE_SHOW, fall to null and only fade.
        return when (state) {
            AnimationState.STATE_SHOW_UP -> {//出现在底部
                TranslateAnimation(0f, 0f, height, 0f)
            }

            AnimationState.STATE_SHOW_DOWN -> {//出现在顶部
                TranslateAnimation(0f, 0f, -height, 0f)
            }

            AnimationState.STATE_SHOW_LEFT -> {//出现在左侧
                TranslateAnimation(-width, 0f, 0f, 0f)
            }

            AnimationState.STATE_HIDE_RIGHT -> {
                TranslateAnimation(0f, width, 0f, 0f)
            }

            AnimationState.STATE_HIDE_UP -> {
                TranslateAnimation(0f, 0f, 0f, height)
            }

            AnimationState.STATE_HIDE_DOWN -> {
                TranslateAnimation(0f, 0f, 0f, -height)
            }

            AnimationState.STATE_HIDE_LEFT -> {
                TranslateAnimation(0f, -width, 0f, 0f)
            }

            AnimationState.STATE_SHOW_RIGHT -> {
                TranslateAnimation(width, 0f, 0f, 0f)
            }

            else -> {
                null
            }
        }
    }


    fun showOrHideAnimation(
        view: View,
        state: AnimationState, duration: Long
    ) {
        //得到view的高度
        view.post {
            // Posting first means the view has been measured. Before the first layout,
            // measuredHeight and measuredWidth would be 0 and the slide would cover only 50
            // pixels.
            val height = view.measuredHeight + 50
            val width = view.measuredWidth + 50
            var fromAlpha = 1.0f
            var endAlpha = 0f
            // Visibility is set before the animation starts. For hide states the view becomes
            // INVISIBLE at once but keeps its layout space.
            when (state) {
                AnimationState.STATE_SHOW,
                AnimationState.STATE_SHOW_UP,
                AnimationState.STATE_SHOW_DOWN,
                AnimationState.STATE_SHOW_LEFT,
                AnimationState.STATE_SHOW_RIGHT -> {
                    fromAlpha = 0f
                    endAlpha = 1.0f
                    view.visibility = View.VISIBLE
                }

                else -> {
                    //隐藏控件，但仍占用布局空间
                    view.visibility = View.INVISIBLE
                }
            }

            // Passing true makes the set share its own interpolator with every child animation
            // added below.
            val animationSet = AnimationSet(true)
            //透明度动画
            val alphaAnim: Animation =
                AlphaAnimation(fromAlpha, endAlpha)
            alphaAnim.duration = duration
            alphaAnim.fillAfter = true
            animationSet.addAnimation(alphaAnim)
            //移动动画
            val translateAnimation = getTranslateAnimation(state, height.toFloat(), width.toFloat())
            if (translateAnimation != null) {
                animationSet.addAnimation(translateAnimation)
            }
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation) {
                }

                override fun onAnimationRepeat(animation: Animation) {
                    //清除控件动画
                    view.clearAnimation()
                }
            })
            // Assigning view.animation attaches the set without starting it, and start() then
            // makes it begin on the view's next draw.
            view.animation = animationSet
            animationSet.start()
        }
    }
}
