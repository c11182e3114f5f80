package app.logging

import ss.d_2

class Logger2(name: String) {
    @JvmField
    val logger = d_2.c(name)

    fun debug(msg: String) {
        logger?.debug(msg)
    }

    fun info(msg: String) {
        logger?.info(msg)
    }

    fun error(msg: String) {
        logger?.error(msg)
    }
}
