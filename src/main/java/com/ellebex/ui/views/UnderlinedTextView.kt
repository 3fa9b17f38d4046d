/*
 * Draws a text view with a stroke under each visible line, sized to that line's text and centered
 * in the layout width. Construction reads the color and thickness from XML into a Paint. onDraw
 * draws the strokes with that Paint before the text, so the text is painted over them.
 */
package com.ellebex.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ellebex.ui.R

class UnderlinedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Never created in the layout editor; onDraw checks edit mode first, so it does not use the
     * Paint there.
     */
    private lateinit var mPaint: Paint

    var underlineWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var underlineEnabled: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    var underLineColor: Int
        get() {
            return mPaint.color
        }
        set(value) {
            mPaint.color = value
            invalidate()
        }

    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        if (isInEditMode) return

        val density: Float = context.resources.displayMetrics.density
        if (!underlineEnabled) {
            return
        }

        val a = context.obtainStyledAttributes(
            attrs, R.styleable.UnderlinedTextView, defStyle, 0
        )

        val underlineColor = a.getColor(R.styleable.UnderlinedTextView_underlineColor, Color.RED)
        // Defaults are red and 2 dp; the dimension comes back in pixels.
        underlineWidth = a.getDimension(R.styleable.UnderlinedTextView_underlineWidth, 2f * density)
        a.recycle()

        mPaint = Paint()
        mPaint.style = Paint.Style.STROKE
        mPaint.color = underlineColor
        // The stroke width is set only here; later changes to underlineWidth affect only the
        // vertical offset in onDraw.
        mPaint.strokeWidth = underlineWidth
    }

    override fun onDraw(canvas: Canvas) {
        if (isInEditMode || !underlineEnabled) {
            super.onDraw(canvas)
            return
        }

        // Caps drawing at maxLines, so lines beyond that limit get no underline.
        val linesToDraw = if (lineCount > maxLines) maxLines else lineCount
        val density = this.context.resources.displayMetrics.density

        // Each underline spans the horizontally centered width of its line, just below the baseline.
        for (line in 0 until linesToDraw) {
            val baseline = getLineBounds(line, null)
            // Half the unused width: a 300 px layout with a 200 px line gives 50, so the stroke
            // spans 50 to 250 plus the left padding.
            val diff: Float = (layout.width - layout.getLineWidth(line)) / 2
            val xStart = diff + paddingLeft.toFloat()
            val xStop = layout.width - diff + paddingLeft.toFloat()
            val valueY = baseline + underlineWidth + 5 * density
            canvas.drawLine(xStart, valueY, xStop, valueY, mPaint)
        }

        super.onDraw(canvas)
    }
}
