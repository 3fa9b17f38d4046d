/*
 * Screen states; only Error carries data, the others are singletons.
 */
package com.ellebex.ui.model

import com.ellebex.tools.error.NestError

sealed class State {
    object Start : State()
    object Loading : State()
    object Success : State()
    data class Error(val error: NestError) : State()
}
