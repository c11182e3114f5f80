package io.ktor.client.plugins.auth

/**
 * The settings of request authentication: its credential providers, asked in order.
 */
class h_2 {
    @JvmField
    val a: MutableList<j_2> = ArrayList()
}
