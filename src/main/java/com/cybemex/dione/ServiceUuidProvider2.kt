/*
 * Returns a fixed UUID, parsed anew from its string each call.
 */
package com.cybemex.dione

import java.util.UUID

object ServiceUuidProvider2 : Function0<UUID> {
    override fun invoke(): UUID {
        return UUID.fromString("6FE382F6-7A33-4990-9D7B-F2770A161E68")
    }
}
