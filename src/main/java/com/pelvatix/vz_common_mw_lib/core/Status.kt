package com.pelvatix.vz_common_mw_lib.core

/** Whether the common library's start-up has finished. */
enum class Status {
    InProgress,
    Completed
}
