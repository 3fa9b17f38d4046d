/*
 * Sets up an activity's toolbar and status bar area. setActionBar makes the toolbar the support
 * action bar, gives a BaseActionBarView the click listener and zeroes the insets of the Toolbar
 * that holds it. setBarsBackground paints the app bar and a custom status bar view with one
 * resource. From API 21, configCoordinatorStatusBar moves the coordinator root down by the status
 * bar height and sizes the custom view to fill that gap. It then lays content out behind the
 * system status bar and makes that bar see-through.
 */
package com.ellebex.ui.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.ellebex.tools.android.AndroidUtils
import com.ellebex.tools.android.isLollipop
import com.ellebex.ui.R
import com.ellebex.ui.views.BaseActionBarView
import com.google.android.material.appbar.AppBarLayout

fun AppCompatActivity.setActionBar(
    toolbar: Toolbar,
    customInnerToolBar: ViewGroup,
    listener: BaseActionBarView.OnActionImageClickListener
) {
    setSupportActionBar(toolbar)

    (customInnerToolBar as? BaseActionBarView)?.setOnActionImageClickListener(
        listener
    )

    // The cast throws unless customInnerToolBar's direct parent is a Toolbar, so callers must nest
    // it inside one.
    val parentToolbar = customInnerToolBar.parent as Toolbar
    // We are disabling inset margins in the toolbar, so we can have its background be full being width
    // Those margins will later be in the BaseActionBar. If not disabled we would see a white margin at the beggining
    // of the toolbar, and the customInnerToolBar would not be positioned properly over the non white background
    parentToolbar.setContentInsetsAbsolute(0, 0)
    parentToolbar.setContentInsetsRelative(0, 0)
}

fun AppCompatActivity.setBarsBackground(
    headerBackgroundId: Int,
    appBarLayout: AppBarLayout,
    customStatusBar: View
) {
    // 0 is never a valid resource id, so it means "keep current backgrounds".
    if (headerBackgroundId != 0) {
        // Both views always get the same resource, so they change together.
        appBarLayout.setBackgroundResource(headerBackgroundId)
        customStatusBar.setBackgroundResource(headerBackgroundId)
    }
}

fun AppCompatActivity.configCoordinatorStatusBar(
    root: CoordinatorLayout,
    customStatusBar: View,
    hasNavigationDrawer: Boolean = false
) {
    // On API 21 and later the first block sizes the two views. Below that, the custom status bar
    // view is hidden instead.
    isLollipop({
        // This is 0 when the platform defines no such dimension, which gives no top margin and a
        // status bar view of zero height.
        val statusBarHeight = AndroidUtils.getStatusBarHeight(this)
        val rootParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Root starts statusBarHeight px down and customStatusBar is exactly that tall, so it
        // fills the gap. Both views need FrameLayout parents for these params.
        rootParams.setMargins(0, statusBarHeight, 0, 0)

        // The height equals the root's top margin. For example, a 63 px status bar gives a 63 px
        // view and a root that starts at y = 63.
        val statusParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight
            )

        // Turned off so system-window padding doesn't add to the top margin.
        root.fitsSystemWindows = false
        root.layoutParams = rootParams
        customStatusBar.layoutParams = statusParams
    }, {
        customStatusBar.visibility = View.GONE
    })

    // Below API 21 with a drawer, the layout flags are still set. Below API 21 without a drawer,
    // this whole block is skipped.
    if (AndroidUtils.isLollipop() || hasNavigationDrawer) {
        if (hasNavigationDrawer) {
            // A drawer layout puts fitsSystemWindows back on and overrides the earlier false.
            root.fitsSystemWindows = true
        }
        val decorView = window.decorView
        // Lay the content out behind the status bar.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
        // Assigning the value replaces any flags set before instead of adding to them.
        decorView.systemUiVisibility = uiOptions
    }

    // The window's statusBarColor setter only exists from API 21, hence this separate check.
    if (AndroidUtils.isLollipop()) {
        // A see-through colour lets customStatusBar's background show beneath the status bar.
        window.statusBarColor = ContextCompat.getColor(this, R.color.black_transparent_19)
    }
}
