/*
 * Builds a custom action bar by inflating a layout holding a title text, a logo image and a
 * clickable action image into this ConstraintLayout. Each setter looks its child up by id on every
 * call and changes its text, style, image or visibility. Taps on the action image reach this
 * view's onClick, which forwards them to the one registered listener.
 */
package com.ellebex.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.ellebex.ui.R

class BaseActionBarView : ConstraintLayout, View.OnClickListener {

    /**
     * Only one listener is kept: a later registration replaces the earlier one, and while it is
     * null, taps are ignored.
     */
    private var onActionImageClickListener: OnActionImageClickListener? = null

    interface OnActionImageClickListener {
        fun onClickActionImage()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        // Attaches the inflated children directly to this view, so the findViewById lookups below
        // resolve against them; every constructor runs this.
        LayoutInflater.from(context).inflate(R.layout.base_custom_actionbar, this, true)
        findViewById<ImageView>(R.id.actionImage).setOnClickListener(this)
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the context.
     */
    fun setTitleColor(color: Int) {
        findViewById<AppCompatTextView>(R.id.actionBarTitle).setTextColor(ContextCompat.getColor(context, color))
    }

    fun setTitleContent(titleContentId: Int) {
        findViewById<AppCompatTextView>(R.id.actionBarTitle).setText(titleContentId)
    }

    fun setTitleContent(titleContent: String) {
        findViewById<AppCompatTextView>(R.id.actionBarTitle).text = titleContent
    }

    fun setTitleStyle(@StyleRes styleId: Int) {
        // The overload without a Context exists from API 23; older devices use the deprecated
        // overload that takes one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<AppCompatTextView>(R.id.actionBarTitle).setTextAppearance(styleId)
        } else {
            @Suppress("DEPRECATION")
            findViewById<AppCompatTextView>(R.id.actionBarTitle).setTextAppearance(context, styleId)
        }
    }

    fun setLogoVisiblility(visible: Boolean) {
        if (visible) {
            findViewById<ImageView>(R.id.logoImage).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.logoImage).visibility = View.GONE
        }
    }

    /**
     * Shows exactly one of logo and title: true shows the logo and hides the title, and false does
     * the reverse.
     */
    fun toggleLogoTextVisibility(logoVisible: Boolean) {
        if (logoVisible) {
            findViewById<ImageView>(R.id.logoImage).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.actionBarTitle).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.logoImage).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.actionBarTitle).visibility = View.VISIBLE
        }
    }

    fun setActionImageVisibility(visible: Boolean) {
        if (visible) {
            findViewById<ImageView>(R.id.actionImage).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.actionImage).visibility = View.GONE
        }
    }

    fun setActionImage(@DrawableRes resourceId: Int) {
        findViewById<ImageView>(R.id.actionImage).setImageResource(resourceId)
    }

    fun setLogoImage(@DrawableRes resourceId: Int) {
        findViewById<ImageView>(R.id.logoImage).setImageResource(resourceId)
    }

    fun setOnActionImageClickListener(onActionImageClickListener: OnActionImageClickListener) {
        this.onActionImageClickListener = onActionImageClickListener
    }

    /**
     * Only the action image registers this listener, so v is not inspected.
     */
    override fun onClick(v: View) {
        onActionImageClickListener?.onClickActionImage()
    }
}
