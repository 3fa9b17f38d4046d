package com.ellebex.ui.model

import androidx.annotation.DrawableRes

/**
 * Define an image for the error incase you have a specific error per item
 */
data class ErrorImage(@DrawableRes val resId: Int) : ErrorField()
