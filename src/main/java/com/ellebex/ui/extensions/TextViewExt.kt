/*
 * Applies a nullable style resource to a TextView; null does nothing.
 */
package com.ellebex.ui.extensions

import android.os.Build
import android.widget.TextView

fun TextView.setTextAppearanceSafe(style: Int?) {
    style?.run {
        // From API 23 the context argument is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this@setTextAppearanceSafe.setTextAppearance(this)
        } else {
            this@setTextAppearanceSafe.setTextAppearance(context, this)
        }
    }
}
