package com.ellebex.tools.error

/**
 * The error that a failed request reports; its type picks what the error screen shows.
 */
class NestError(val type: NestErrorType)
