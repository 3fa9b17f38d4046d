/*
 * Error kinds that a NestError carries and that error screen items are matched on.
 */
package com.ellebex.tools.error

/**
 * The kinds of error that an error screen tells apart.
 */
enum class NestErrorType {
    NETWORK,
    SERVER,
    UNKNOWN
}
