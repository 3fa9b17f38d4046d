/*
 * Callbacks for the loading, success and error phases of a UI.
 */
package com.ellebex.ui.interfaces

import com.ellebex.tools.error.NestError

interface UIStateFlow {
    fun onLoading()
    fun onSuccess()
    fun onError(error: NestError)
}
