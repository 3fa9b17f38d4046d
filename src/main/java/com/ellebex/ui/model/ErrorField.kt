package com.ellebex.ui.model

/**
 * Generic ErrorField
 */
sealed class ErrorField
