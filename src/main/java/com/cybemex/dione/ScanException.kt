package com.cybemex.dione

/** A Bluetooth LE scan failed; [errorCode] is the platform's scan error code (0 for none). */
class ScanException(
    val errorCode: Int,
) : Exception("Bluetooth scan failed with error code $errorCode")
