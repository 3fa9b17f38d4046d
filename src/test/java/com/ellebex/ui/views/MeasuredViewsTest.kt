/*
 * Checks two custom views by measuring and drawing them without a window. ScaledView is measured
 * at an exact width to check the height it derives from its aspect ratio. UnderlinedTextView is
 * laid out 300 px wide and drawn onto LineCanvas, which records the colour and width of each line
 * instead of drawing it.
 */
package com.ellebex.ui.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.ellebex.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasuredViewsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light)
    private val density = context.resources.displayMetrics.density

    /** Keeps the colour and width of each line drawn. */
    private class LineCanvas : Canvas() {
        val lines = mutableListOf<Pair<Int, Float>>()

        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
            lines += paint.color to paint.strokeWidth
        }
    }

    private fun measuredHeight(view: ScaledView, width: Int): Int {
        // The width is exact and the height unspecified, so the view's own height rule decides the
        // result.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
        assertEquals(width, view.measuredWidth)
        return view.measuredHeight
    }

    @Test
    fun scaledViewHeightIsWidthTimesAspectRatioRoundedUp() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.aspect_ratio, "0.5").build()
        // 1001 × 0.5 = 500.5, which rounds up to 501.
        assertEquals(501, measuredHeight(ScaledView(context, attrs), 1001))
        val noRatio = Robolectric.buildAttributeSet().build()
        // Without aspect_ratio, an empty attribute set and no attributes at all give the same
        // default height: 608 for a width of 1080.
        assertEquals(608, measuredHeight(ScaledView(context, noRatio), 1080))
        assertEquals(608, measuredHeight(ScaledView(context), 1080))
    }

    private fun drawnLines(view: UnderlinedTextView): List<Pair<Int, Float>> {
        view.text = "first\nsecond"
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED)
        // The view is laid out before drawing so the text has lines to underline.
        view.layout(0, 0, 300, view.measuredHeight)
        return LineCanvas().also { view.draw(it) }.lines
    }

    @Test
    fun underlinedTextViewDrawsALinePerShownLine() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.underlineColor, "#00ff00")
            .addAttribute(R.attr.underlineWidth, "3dp")
            .build()
        val view = UnderlinedTextView(context, attrs)
        view.layoutParams = ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Two text lines give two drawn lines, and 3dp is 3 × density px.
        assertEquals(List(2) { Color.GREEN to 3 * density }, drawnLines(view))

        view.maxLines = 1
        // Only shown lines are underlined, so maxLines = 1 gives one line.
        assertEquals(1, drawnLines(view).size)

        view.underlineEnabled = false
        assertEquals(0, drawnLines(view).size)
    }

    @Test
    fun underlinedTextViewMadeInCodeDrawsWithTheDefaults() {
        // With no attributes, the view uses the defaults of red and 2dp.
        assertEquals(List(2) { Color.RED to 2 * density }, drawnLines(UnderlinedTextView(context)))
    }
}
