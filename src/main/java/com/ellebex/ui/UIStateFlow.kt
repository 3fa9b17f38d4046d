/*
 * Declares three callbacks for loading, success, and a NestError failure.
 */
package com.ellebex.ui

import com.ellebex.tools.error.NestError

interface UIStateFlow {

    fun onLoading()

    fun onSuccess()

    fun onError(error: NestError)

}
