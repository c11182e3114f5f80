package com.pelvatix.vz_crsp_sdk_lib.telvilia.model

/** What a Wi-Fi backup session request asks for. */
enum class SessionRequestStatus {
    START_SESSION,
    EXTEND_SESSION
}
