/*
 * Draws a gauge and animates its value. Attributes are read once in init, and the paints are then
 * set from them. onSizeChanged works out the circle, the text baselines and the gradient from the
 * size and padding, and onDraw only uses those stored results. The count starts when the view is
 * attached and is cancelled on detach. It resumes from the current value on the next attach until
 * it has reached maxValue. Each animation frame updates value, posts its formatted text if that
 * text is new, and redraws.
 */
package com.jm.clearmaster.sp.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.jm.clearmaster.R
import com.jm.clearmaster.sp.event.CleanMemoryScanNumEvent
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * A dial: a background arc, a progress arc (a gradient of arcColors) cut into ticks, the value in
 * the middle with a hint above and a unit below. Once shown it counts its value up to maxValue
 * over animTime, posting each shown value as a CleanMemoryScanNumEvent; the last one is maxValue
 * at its precision ("100.0" for 100 and 1).
 */
class DialProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val defaultSize = dp(150f).toInt()

    private var antiAlias = true
    private var animTime = 1000L
    private var maxValue = 100f
    private var value = 0f
    /**
     * Number of decimal places used by formatValue, so it sets both the shown text and how often
     * an event is posted.
     */
    private var precision = 1

    private var hint: String? = null
    private var hintColor = Color.GRAY
    private var hintSize = sp(15f)
    private var unit: String? = null
    private var unitColor = Color.GRAY
    private var unitSize = sp(15f)
    private var valueColor = Color.BLACK
    private var valueSize = sp(30f)
    /**
     * Fraction of the radius between the centre and the hint or unit text. The default 0.33 puts
     * them a third of the way out.
     */
    private var textOffsetPercentInRadius = 0.33f

    private var arcWidth = dp(15f)
    private var startAngle = 135f
    private var sweepAngle = 270f
    private var bgArcColor = Color.LTGRAY
    private var arcColors = intArrayOf(Color.GREEN, Color.YELLOW, Color.RED)
    private var dialColor = Color.WHITE
    private var dialWidth = dp(2f)
    private var dialIntervalDegree = 3

    private val arcPaint = Paint()
    private val bgArcPaint = Paint()
    private val dialPaint = Paint()
    private val valuePaint = TextPaint()
    private val hintPaint = TextPaint()
    private val unitPaint = TextPaint()

    private val arcRect = RectF()
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var valueBaseline = 0f
    private var hintBaseline = 0f
    private var unitBaseline = 0f

    /**
     * Non-null from startCount until detach, even after the animation ends.
     */
    private var animator: ValueAnimator? = null
    /** Set once the count reached maxValue, so showing the dial again does not count again. */
    private var reachedMax = false
    /** The text last posted, so each shown value is posted once. */
    private var lastPostedText: String? = null

    /**
     * Runs after all the property initializers above, so attributes override the defaults and
     * initPaints sees the final values.
     */
    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DialProgress, defStyleAttr, 0)
            readAttributes(typedArray)
            // All reads, readColors included, finish before recycle. The array must not be touched
            // after it.
            typedArray.recycle()
        }
        initPaints()
    }

    private fun readAttributes(a: TypedArray) {
        antiAlias = a.getBoolean(R.styleable.DialProgress_antiAlias, antiAlias)
        // Read as floats, so "1000" and "1000.0" both do.
        animTime = a.getFloat(R.styleable.DialProgress_animTime, animTime.toFloat()).toLong()
        maxValue = a.getFloat(R.styleable.DialProgress_maxValue, maxValue)
        value = a.getFloat(R.styleable.DialProgress_value, value)
        // Fractions are truncated (2.7 becomes 2) and negatives are raised to 0, which keeps the
        // "%.Nf" format in formatValue valid.
        precision = a.getFloat(R.styleable.DialProgress_precision, precision.toFloat()).toInt().coerceAtLeast(0)

        // Null when the attribute is absent, and onDraw then skips the hint. The same holds for
        // unit.
        hint = a.getString(R.styleable.DialProgress_hint)
        hintColor = a.getColor(R.styleable.DialProgress_hintColor, hintColor)
        hintSize = a.getDimension(R.styleable.DialProgress_hintSize, hintSize)
        unit = a.getString(R.styleable.DialProgress_unit)
        unitColor = a.getColor(R.styleable.DialProgress_unitColor, unitColor)
        unitSize = a.getDimension(R.styleable.DialProgress_unitSize, unitSize)
        valueColor = a.getColor(R.styleable.DialProgress_valueColor, valueColor)
        valueSize = a.getDimension(R.styleable.DialProgress_valueSize, valueSize)
        textOffsetPercentInRadius =
            a.getFloat(R.styleable.DialProgress_textOffsetPercentInRadius, textOffsetPercentInRadius)

        arcWidth = a.getDimension(R.styleable.DialProgress_arcWidth, arcWidth)
        startAngle = a.getFloat(R.styleable.DialProgress_startAngle, startAngle)
        sweepAngle = a.getFloat(R.styleable.DialProgress_sweepAngle, sweepAngle)
        bgArcColor = a.getColor(R.styleable.DialProgress_bgArcColor, bgArcColor)
        arcColors = readColors(a, R.styleable.DialProgress_arcColors) ?: arcColors
        dialColor = a.getColor(R.styleable.DialProgress_dialColor, dialColor)
        dialWidth = a.getDimension(R.styleable.DialProgress_dialWidth, dialWidth)
        // The floor of 1 keeps the division in drawDial away from zero.
        dialIntervalDegree = a.getFloat(R.styleable.DialProgress_dialIntervalDegree, dialIntervalDegree.toFloat())
            .toInt().coerceAtLeast(1)
    }

    /**
     * arcColors names an array of colours (a single colour also does).
     */
    private fun readColors(a: TypedArray, index: Int): IntArray? {
        if (!a.hasValue(index)) {
            return null
        }
        // A literal colour has no resource id and gives 0, so it goes straight to the
        // single-colour read.
        val resId = a.getResourceId(index, 0)
        if (resId != 0) {
            try {
                val colors = resources.getIntArray(resId)
                // An empty array is never returned, so arcColors[0] in initPaints always exists.
                if (colors.isNotEmpty()) {
                    return colors
                }
            } catch (e: Resources.NotFoundException) {
                // Not an array: read below as one colour.
            }
        }
        return try {
            // Resolves a literal colour or a colour resource. A value that is neither throws, and
            // the caller keeps its default colours.
            intArrayOf(a.getColor(index, Color.GREEN))
        } catch (e: UnsupportedOperationException) {
            null
        }
    }

    private fun initPaints() {
        bgArcPaint.isAntiAlias = antiAlias
        bgArcPaint.style = Paint.Style.STROKE
        bgArcPaint.strokeWidth = arcWidth
        // Butt caps end both arcs square at startAngle and at the end of the sweep, with no
        // rounded overhang.
        bgArcPaint.strokeCap = Paint.Cap.BUTT
        bgArcPaint.color = bgArcColor

        arcPaint.isAntiAlias = antiAlias
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = arcWidth
        arcPaint.strokeCap = Paint.Cap.BUTT
        // Plain colour for a single-colour arc. onSizeChanged replaces it with a shader when there
        // are several colours.
        arcPaint.color = arcColors[0]

        dialPaint.isAntiAlias = antiAlias
        dialPaint.color = dialColor
        dialPaint.strokeWidth = dialWidth

        valuePaint.isAntiAlias = antiAlias
        valuePaint.color = valueColor
        valuePaint.textSize = valueSize
        valuePaint.textAlign = Paint.Align.CENTER

        hintPaint.isAntiAlias = antiAlias
        hintPaint.color = hintColor
        hintPaint.textSize = hintSize
        hintPaint.textAlign = Paint.Align.CENTER

        unitPaint.isAntiAlias = antiAlias
        unitPaint.color = unitColor
        unitPaint.textSize = unitSize
        unitPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * resolveSize uses defaultSize unless the parent fixes the size or allows less. wrap_content
     * in a 100dp slot gives 100dp, and match_parent gives the parent's size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize(defaultSize, widthMeasureSpec),
            resolveSize(defaultSize, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val contentWidth = w - paddingLeft - paddingRight
        val contentHeight = h - paddingTop - paddingBottom
        // The arc is stroked on the radius, so half its width is kept inside the view.
        radius = ((contentWidth.coerceAtMost(contentHeight) - arcWidth) / 2f).coerceAtLeast(0f)
        centerX = paddingLeft + contentWidth / 2f
        centerY = paddingTop + contentHeight / 2f
        arcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)

        // ascent is negative, so this puts the vertical middle of the value text on centerY.
        valueBaseline = centerY - (valuePaint.descent() + valuePaint.ascent()) / 2
        hintBaseline = centerY - radius * textOffsetPercentInRadius
        // Subtracting ascent plus descent moves the baseline down by about the text height, so the
        // unit text's top sits near the mirror of the hint baseline below the centre.
        unitBaseline = centerY + radius * textOffsetPercentInRadius - (unitPaint.descent() + unitPaint.ascent())

        if (arcColors.size > 1) {
            // The gradient starts where the arc starts.
            val gradient = SweepGradient(centerX, centerY, arcColors, null)
            val matrix = Matrix()
            matrix.setRotate(startAngle, centerX, centerY)
            gradient.setLocalMatrix(matrix)
            arcPaint.shader = gradient
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Value 50 of 100 gives 0.5 and a 135° progress arc. The clamp stops the arc from
        // overrunning, and a maxValue of 0 or less shows no progress.
        val percent = if (maxValue > 0f) (value / maxValue).coerceIn(0f, 1f) else 0f
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, bgArcPaint)
        canvas.drawArc(arcRect, startAngle, sweepAngle * percent, false, arcPaint)
        drawDial(canvas)

        hint?.let { canvas.drawText(it, centerX, hintBaseline, hintPaint) }
        // The centre text is taken from value, so it shows the animated count while it runs.
        canvas.drawText(formatValue(value), centerX, valueBaseline, valuePaint)
        unit?.let { canvas.drawText(it, centerX, unitBaseline, unitPaint) }
    }

    /**
     * Radial ticks across the arc every dialIntervalDegree, drawn over both arcs.
     */
    private fun drawDial(canvas: Canvas) {
        // The default 270° at 3° gives 90, and the inclusive loop draws 91 ticks, the last one at
        // the end of the arc.
        val count = (sweepAngle / dialIntervalDegree).toInt()
        // save and restore undo the rotations below, so the text drawn afterwards in onDraw is not
        // turned.
        canvas.save()
        // Angle 0 points right, as for drawArc; each tick is drawn there and the canvas turned.
        canvas.rotate(startAngle, centerX, centerY)
        for (i in 0..count) {
            // Each tick spans the stroke width of the arc, from its inner edge to its outer edge
            // at the current angle.
            canvas.drawLine(
                centerX + radius - arcWidth / 2, centerY,
                centerX + radius + arcWidth / 2, centerY, dialPaint
            )
            canvas.rotate(dialIntervalDegree.toFloat(), centerX, centerY)
        }
        canvas.restore()
    }

    /**
     * Locale.US keeps a dot as the decimal separator on every device. 42 at precision 1 gives
     * "42.0", and at precision 0 gives "42".
     */
    private fun formatValue(value: Float): String =
        String.format(Locale.US, "%.${precision}f", value)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // reachedMax stops a finished count from running again, and the null check stops a second
        // animator while one is live.
        if (!reachedMax && animator == null) {
            startCount()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops updates while the view is off screen. value stays where it stopped, so
        // the next attach counts on from there.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    /**
     * Counts from the current value up to maxValue over animTime.
     */
    private fun startCount() {
        // A value attribute above maxValue starts at maxValue, so the run only holds the end
        // value.
        val from = value.coerceAtMost(maxValue)
        animator = ValueAnimator.ofFloat(from, maxValue).apply {
            duration = animTime
            addUpdateListener {
                value = it.animatedValue as Float
                // The final frame sets value to exactly maxValue, and that marks the count as
                // done.
                if (value >= maxValue) {
                    reachedMax = true
                }
                // Posted before invalidate, so listeners get the same text that the next draw
                // shows.
                postValue()
                invalidate()
            }
            start()
        }
    }

    private fun postValue() {
        val text = formatValue(value)
        // Compared as formatted text, so changes smaller than the precision post nothing. At
        // precision 1, 42.31 and 42.34 both give "42.3".
        if (text != lastPostedText) {
            lastPostedText = text
            EventBus.getDefault().post(CleanMemoryScanNumEvent(text))
        }
    }

    /**
     * Uses the current display density. The property defaults call it, and they run before init
     * reads the attributes.
     */
    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
