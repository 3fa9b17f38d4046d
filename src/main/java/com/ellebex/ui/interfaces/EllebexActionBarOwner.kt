/*
 * Contract for a host that updates its action bar on behalf of an identified fragment.
 */
package com.ellebex.ui.interfaces

import com.ellebex.ui.base.EllebexActionBarProperties

interface EllebexActionBarOwner {
    fun updateActionBar(
        actionBarProperties: EllebexActionBarProperties,
        idFragment: String,
        updateFragment: Boolean = false
    )
}
