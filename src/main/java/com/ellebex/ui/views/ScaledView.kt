/*
 * Measures itself at the width it is given and derives its height from that width, keeping a
 * height-to-width ratio that can be read from XML.
 */
package com.ellebex.ui.views

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import com.ellebex.ui.R

class ScaledView : View {
    private val viewSize = Point()

    var aspectRatio = DEFAULT_AR

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    /**
     * Without attributes the ratio stays at the default.
     */
    constructor(context: Context) : super(context)

    private fun init(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.ScaledView).apply {
            aspectRatio = getFloat(R.styleable.ScaledView_aspect_ratio, DEFAULT_AR)
        }.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is never consulted, so the parent cannot constrain the height.
        getSize(widthMeasureSpec, aspectRatio, viewSize)
        setMeasuredDimension(viewSize.x, viewSize.y)
    }

    companion object {
        /**
         * Height over width, 0.5625; with a width of 1080 the height is 607.5, rounded up to 608.
         */
        const val DEFAULT_AR = 9 / 16f

        // Width comes from the spec, height is the width scaled by the aspect ratio (rounded up).
        fun getSize(widthMeasureSpec: Int, aspectRatio: Float, outSize: Point) {
            outSize.x = MeasureSpec.getSize(widthMeasureSpec)
            outSize.y = Math.ceil((outSize.x * aspectRatio).toDouble()).toInt()
        }
    }
}
