/*
 * An image view that draws portrait bitmaps center-cropped to fill the view and leaves every other
 * drawable to the normal ImageView drawing. onDraw turns the drawable into a bitmap and checks its
 * shape, then setUpShader builds the matrix and paint used for one drawRect. Saved state wraps the
 * superclass state in a Bundle.
 */
package com.ixnolin.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class VideoCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var context: Context? = null
    private var matrix: Matrix? = null
    private var paint: Paint? = null
    private var shader: BitmapShader? = null
    private var rect: RectF? = null
    private var top = 0f
    private var drawHeight = 0f
    /**
     * BitmapDrawables return their own bitmap; other drawables are rendered at their intrinsic
     * size into a new bitmap, and onDraw does this on every draw.
     */
    private fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // A drawable that is not opaque needs an alpha channel, so it gets ARGB_8888; opaque ones
        // use the smaller RGB_565.
        val config =
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        val bitmap = Bitmap.createBitmap(w, h, config)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * setUpShader dereferences matrix and paint with !!, so this must run before the first onDraw.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        this.context = context
        matrix = Matrix()
        paint = Paint().apply {
            isAntiAlias = true
        }
    }

    // Scales the bitmap to fill the view and centers it, cropping the overflow.
    private fun setUpShader(bitmap: Bitmap) {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // With a 100x100 view and a 50x200 bitmap, scale is max(2, 0.5) = 2, so the bitmap becomes
        // 100x400 and translateY = -(400 - 100) / 2 = -150.
        val scale = (width * 1.0f / bitmap.width).coerceAtLeast(height * 1.0f / bitmap.height)
        drawHeight = height.toFloat()
        top = 0f
        matrix!!.setScale(scale, scale)
        val translateX = -(bitmap.width * scale - width) / 2
        val translateY = -(bitmap.height * scale - height) / 2
        matrix!!.postTranslate(translateX, translateY)
        shader!!.setLocalMatrix(matrix)
        paint!!.shader = shader
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return
        // A drawable with no intrinsic size (a colour) has no bitmap to crop: drawn as usual.
        if (drawable !is BitmapDrawable && (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0)) {
            super.onDraw(canvas)
            return
        }
        val bitmap = toBitmap(drawable)
        // Only bitmaps taller than wide are cropped; square or landscape ones go to the
        // superclass.
        if (bitmap.width >= bitmap.height) {
            super.onDraw(canvas)
            return
        }
        setUpShader(bitmap)
        // top is 0 and drawHeight is the view height, so the rect covers the whole view.
        rect = RectF(0f, top, width.toFloat(), top + drawHeight)
        canvas.drawRect(rect!!, paint!!)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        // The same key is read back in onRestoreInstanceState.
        bundle.putParcelable("state_instance", super.onSaveInstanceState())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("state_instance"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * This block follows the property declarations, so the null initializers run first and the
     * values set here are kept.
     */
    init {
        init(context, attrs)
    }
}
