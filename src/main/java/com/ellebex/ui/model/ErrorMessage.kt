package com.ellebex.ui.model

import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * If you want to customize the style of the text of the error described in [title].
 * Otherwise if you don't set the [styleId] the default style of the error it is used.
 */
data class ErrorMessage(@StringRes val title: Int, @StyleRes var styleId: Int? = null) : ErrorField()
