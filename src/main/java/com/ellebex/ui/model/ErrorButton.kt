/*
 * Describes an error screen button: text, optional background color and mutable optional style.
 */
package com.ellebex.ui.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

data class ErrorButton(
    @StringRes val text: Int,
    @ColorRes val colorBackground: Int? = null,
    @StyleRes var styleId: Int? = null
) : ErrorField()
