package com.pelvatix.vz_crsp_sdk_lib.telvilia.model

/** The kind of a Wi-Fi backup session: a free one or one taken from the paid sessions. */
enum class TelviLiaSessionType {
    FREE,
    PAID
}
