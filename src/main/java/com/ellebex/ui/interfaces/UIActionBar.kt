package com.ellebex.ui.interfaces

import com.ellebex.ui.base.EllebexActionBarProperties

interface UIActionBar {
    /**
     * Supplies the properties that EllebexActionBarOwner.updateActionBar takes.
     */
    fun getActionBarProperties(): EllebexActionBarProperties
}
