/*
 * Serializes a Log to JSON, passes it to yb_2.b, then calls LogUploader.runIfDue.
 */
package com.pelvatix.vz_common_mw_lib.logger.event

import com.google.android.gms.internal.mlkit_vision_barcode.yb_2
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

/**
 * Both steps run under LogUploader.mutex, so concurrent callers take turns through them.
 */
internal suspend fun LogSendCoroutine(it: Log) = LogUploader.mutex.withLock {
    yb_2.b(Json.encodeToString(Log.serializer(), it))
    LogUploader.runIfDue()
}
