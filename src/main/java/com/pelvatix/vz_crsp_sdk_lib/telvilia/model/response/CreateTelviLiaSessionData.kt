package com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response

import kotlinx.serialization.Serializable

/** The answer to a request that creates a Wi-Fi backup session; no caller reads a field of it. */
@Serializable
class CreateTelviLiaSessionData
