/*
 * Shows a toast from an activity or fragment, with the message given directly or by a lambda that
 * is evaluated once when the toast is shown; duration defaults to long.
 */
package com.ellebex.ui.extensions

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.showToast(duration: Int = Toast.LENGTH_LONG, message: CharSequence) {
    Toast.makeText(this, message, duration).show()
}

fun AppCompatActivity.showToast(duration: Int = Toast.LENGTH_LONG, message: () -> CharSequence) {
    Toast.makeText(this, message(), duration).show()
}

/**
 * Passes the fragment's context, which may be null, to the toast.
 */
fun Fragment.showToast(duration: Int = Toast.LENGTH_LONG, message: CharSequence) {
    Toast.makeText(this.context, message, duration).show()
}

fun Fragment.showToast(duration: Int = Toast.LENGTH_LONG, message: () -> CharSequence) {
    Toast.makeText(this.context, message(), duration).show()
}
