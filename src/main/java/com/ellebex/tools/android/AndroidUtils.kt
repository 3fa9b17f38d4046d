/*
 * Status bar helpers: one reads the framework's status bar height, one checks for API 21 or later,
 * and a top-level function branches on that check.
 */
package com.ellebex.tools.android

import android.content.Context
import android.os.Build

object AndroidUtils {

    /**
     * The platform's status bar height in pixels, or 0 when the platform defines none.
     */
    fun getStatusBarHeight(context: Context): Int {
        // Looks the name up in the "android" package, so the framework's dimension is read rather
        // than one the app defines.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    fun isLollipop(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
}

/**
 * Runs ifLollipop from API 21 on, otherwise the other block.
 */
fun isLollipop(ifLollipop: () -> Unit, otherwise: () -> Unit) {
    if (AndroidUtils.isLollipop()) ifLollipop() else otherwise()
}
