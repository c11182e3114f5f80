package com.cybemex.dione

/** A service answered without the data the caller needs (no body, no data or a failing code). */
class MissingResponseException(
    message: String? = "The service returned no data.",
    cause: Throwable? = null,
) : Exception(message, cause)
