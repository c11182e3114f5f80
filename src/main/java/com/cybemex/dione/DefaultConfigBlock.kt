package com.cybemex.dione

import config.ConfigBuilder

/**
 * A ConfigBuilder block that leaves every setting at its default.
 */
object DefaultConfigBlock : (ConfigBuilder) -> Unit {
    override fun invoke(p1: ConfigBuilder) {
        // Intentionally empty: nothing is configured.
    }
}
