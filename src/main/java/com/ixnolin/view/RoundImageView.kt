package com.ixnolin.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that draws its image as a circle, cropped to fill it, centred in the padded area.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val shaderMatrix = Matrix()
    /**
     * Anti-aliasing smooths the circle's edge.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
    }
    /** The drawable the cached bitmap was made from; a new drawable makes a new bitmap. */
    private var sourceDrawable: Drawable? = null
    private var sourceBitmap: Bitmap? = null

    private fun toBitmap(drawable: Drawable, fallbackWidth: Int, fallbackHeight: Int): Bitmap? {
        // A bitmap drawable's own bitmap is used directly, with no conversion.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        // A drawable with no intrinsic size (a colour, say) is drawn at the view's size.
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else fallbackWidth
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else fallbackHeight
        // No intrinsic size and no room in the view: there is nothing to draw.
        if (w <= 0 || h <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds are put back afterwards, as the ImageView lays the drawable out by them.
        val oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        drawable.bounds = oldBounds
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        if (contentWidth <= 0 || contentHeight <= 0) {
            return
        }
        // Converted again only for a new drawable or after a failed conversion; a drawable changed
        // in place keeps its earlier bitmap.
        if (drawable !== sourceDrawable || sourceBitmap == null) {
            sourceBitmap = toBitmap(drawable, contentWidth, contentHeight)
            sourceDrawable = drawable
        }
        val bitmap = sourceBitmap ?: return

        // The circle fits the shorter side of the padded area.
        val diameter = contentWidth.coerceAtMost(contentHeight)
        val centerX = paddingLeft + contentWidth / 2f
        val centerY = paddingTop + contentHeight / 2f
        // The larger ratio makes the bitmap cover the whole circle; the overflow is cropped evenly.
        val scale = (diameter * 1.0f / bitmap.width).coerceAtLeast(diameter * 1.0f / bitmap.height)
        // Diameter 100 and a 200×400 bitmap give ratios 0.5 and 0.25; at 0.5 the bitmap is
        // 100×200, with 50 cropped at top and bottom.
        shaderMatrix.setScale(scale, scale)
        shaderMatrix.postTranslate(centerX - bitmap.width * scale / 2, centerY - bitmap.height * scale / 2)
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(shaderMatrix)
        paint.shader = shader
        // super.onDraw is never called, so only this circle is drawn, never the square image.
        canvas.drawCircle(centerX, centerY, diameter / 2f, paint)
    }
}
