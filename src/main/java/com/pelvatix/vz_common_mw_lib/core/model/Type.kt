package com.pelvatix.vz_common_mw_lib.core.model

/** What a module of the common library provides. */
enum class Type {
    CONFIG,
    LOGGGER,
    ALL
}
