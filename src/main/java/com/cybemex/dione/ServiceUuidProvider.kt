/*
 * Supplies one fixed UUID, parsed from the same string on each call.
 */
package com.cybemex.dione

import java.util.UUID

object ServiceUuidProvider : Function0<UUID> {
    override fun invoke(): UUID {
        return UUID.fromString("6FE382F6-7A33-4990-9D7B-4C9014F90979")
    }
}
