/*
 * Stores log events in a local database and uploads them in batches to a logging service. submit
 * inserts an event on a background coroutine and then calls runIfDue, which counts the stored
 * events and starts uploadLogs once at least ten are waiting. uploadLogs works in a loop: it reads
 * a batch of stored JSON strings, decodes each one into a Log, adds app, device and session
 * fields, posts the batch, and deletes it after a 200 response. Any other response ends the loop
 * and leaves the events stored, so the next upload sends them again.
 */
package com.pelvatix.vz_common_mw_lib.logger.event

import logupload.LogUploadService
import android.content.ContentResolver
import android.provider.Settings
import app.dashboard.util.CommonUtils
import bc.EntryPointResolver
import kotlinx.serialization.json.JsonObject
import app.json.JsonCodec
import app.cache.ClientHolder
import com.google.android.gms.internal.mlkit_vision_barcode.la_2
import com.google.android.gms.internal.mlkit_vision_barcode.yb_2
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import java.lang.reflect.InvocationTargetException
import java.util.UUID
import storage.LogDatabase
import app.api.APIServiceImpl
import jq.ActiveCheck
import kotlinx.coroutines.Dispatchers
import k1.LoggerFactory
import app.database2.QueryListSupplier
import app.session2.SessionManager
import app.storage.SharedInstanceHolder
import kotlinx.coroutines.CoroutineScope as BiCoroutineScope
import rm.ContextProvider
import app.database2.RowMapper
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.KeyHolder
import app.reflect.KeyProviderTL
import app.reflect.KeyProviderXn2
import app.reflect.PcgRandom
import app.reflect.StringCodec
import app.reflect.StringDecoder2

object LogUploader {
    @JvmField
    val scope: BiCoroutineScope = ActiveCheck.scopeOf(Dispatchers.Default)

    @JvmField
    val lazyValue: Lazy<*> = LoggerFactory.createLazy<Any?>(4)

    /** Held while an event is stored and the upload check runs, so senders don't overlap. */
    @JvmField
    val mutex: kotlinx.coroutines.sync.Mutex = kotlinx.coroutines.sync.Mutex()

    @JvmStatic
    suspend fun runIfDue() {
        // number of stored events, 0 when the count can't be read
        val count = runCatching {
            val queries = LogDatabase.queries
            // The row mapper reads one Long from the cursor, and !! throws if it is null. That
            // exception, like the one on the next line, is caught by runCatching, so the count
            // becomes 0 and no upload starts.
            val query = la_2.c(764019697, queries.countQueries, queries.driver, "", "") { cursor -> (cursor as events.AntennaListener).getLong()!! }
            val result = query.executeOrNull() ?: throw NullPointerException("" + query)
            (result as Number).toLong()
        }.getOrNull() ?: 0L
        // Worked example: with 9 stored events nothing happens, and with 10 or more uploadLogs
        // runs.
        if (count >= 10L) {
            uploadLogs()
        }
    }

    suspend fun uploadLogs() {
        // Until boot has completed, nothing is sent and the events stay stored. The next runIfDue
        // call tries again.
        if (BootInitializer.isCompleted().not()) return

        var events: List<String> = yb_2.a(10L)

        // Each pass rereads the batch after deleting the previous one, so the loop ends when a
        // read comes back empty or an upload fails.
        while (events.isNotEmpty()) {
            val loggingService = LogUploadService(
                APIServiceImpl(ClientHolder.loggingAuthClient)
            )
            val properties = events.map {
                // There is no runCatching here, so a stored string that fails to decode throws out
                // of uploadLogs, and that batch is neither sent nor deleted.
                JsonCodec.instance.decode(Log.serializer(), it)
            }
            val eventParams = properties.map { JsonObject(it.properties) }

            val appInfo = BootInitializer.getPrimaryModule().appInfo
            val deviceInfo = BootInitializer.getPrimaryModule().deviceInfo
            val up = CommonUtils.getBootUp(SessionManager)

            val secureStorage = SharedInstanceHolder.getInstance()
            // The storage key is built one character at a time: each character's code is shifted
            // by (index * keyStep xor keySeed) and then encoded back through its CodecStep.
            val keySeed = (KeyProviderTL.key() xor 0x3674).toShort()
            val keyStep = (KeyProviderTL.key() xor 0x3fc3).toShort()
            val keyChars = IntArray("".length)
            val keyCursor = CharCursor("")
            var keyIndex = 0
            while (keyCursor.hasNext()) {
                val c = keyCursor.next()
                val step = CodecStep.of(c)
                keyChars[keyIndex] = step.encode((keyIndex * keyStep xor keySeed.toInt()) + step.decode(c))
                keyIndex++
            }
            val key = String(keyChars, 0, keyIndex)

            // If this lookup returns null or blank, a new device id is generated and saved under
            // the same key, so later passes take the else branch.
            val storedId = secureStorage.getString(key)
            // derive a stable device id from the Android id when none is stored yet
            val deviceID: String = if (storedId == null || storedId.isBlank()) {
                val ctx = ContextProvider.appContext()
                val classSeed = (PcgRandom.lazyInt() xor 0x7bb4).toShort()
                val classChars = IntArray("".length)
                val classCursor = CharCursor("")
                var classIndex = 0
                while (classCursor.hasNext()) {
                    val c = classCursor.next()
                    val step = CodecStep.of(c)
                    val code = step.decode(c)
                    classChars[classIndex] = step.encode(
                        (StringDecoder2.keys[classIndex % StringDecoder2.keys.size] xor classSeed + classSeed + classIndex) + code
                    )
                    classIndex++
                }
                // The class name and method name are both computed at runtime. The method is
                // called on the app context to get the ContentResolver that Settings.Secure needs.
                val clazz = Class.forName(String(classChars, 0, classIndex))
                val m = clazz.getMethod(
                    StringCodec.decodeLookup("", (KeyProviderTL.key() xor 0x7d43).toShort())
                )
                val resolver = try {
                    m.isAccessible = true
                    m.invoke(ctx)
                } catch (e: InvocationTargetException) {
                    // The exception thrown inside the reflected call is unwrapped and rethrown, so
                    // callers see the original failure instead of InvocationTargetException.
                    throw e.cause!!
                }
                val androidId: String = Settings.Secure.getString(
                    resolver as ContentResolver,
                    StringDecoder2.decodeOffset("", (PcgRandom.lazyInt() xor 0x1585).toShort())
                )
                val bytes = androidId.toByteArray(Charsets.UTF_8)
                // nameUUIDFromBytes gives a name-based (MD5) UUID, so the same Android id always
                // maps to the same device id string.
                val generated = UUID.nameUUIDFromBytes(bytes).toString()
                secureStorage.putString(key, generated)
                generated
            } else {
                storedId
            }

            // Uses the hashedValue of the first profile whose key matches the computed name,
            // ignoring case. It falls back to "" when there is no boot-up data, no profiles, or no
            // match.
            val hmeId = up?.hashProfiles?.firstOrNull { profile ->
                val profileKey = profile.key
                val seed = (KeyProviderXn2.key() xor 0x2cd2).toShort()
                val stepSize = (KeyProviderXn2.key() xor 0x5558).toShort()
                val chars = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val step = CodecStep.of(c)
                    chars[index] = step.encode(
                        step.decode(c) - (StringDecoder2.keys[index % StringDecoder2.keys.size] xor index * stepSize + seed)
                    )
                    index++
                }
                profileKey.equals(String(chars, 0, index), true)
            }?.hashedValue ?: ""

            val body = Logs(
                appInfo.appVer,
                deviceID,
                hmeId,
                deviceInfo.variant,
                deviceInfo.deviceType,
                deviceInfo.manufacturer,
                deviceInfo.model,
                deviceInfo.OSVer,
                up?.getLineOfBusiness()?.code,
                ArrayList<kotlinx.serialization.json.JsonElement>(eventParams)
            )
            val response = loggingService.uploadLogs(body)
            // Any status other than 200 stops the loop without deleting anything, so this batch
            // stays queued for a later attempt.
            if (response != 200) break

            // delete the uploaded events
            if (events.isNotEmpty()) {
                runCatching {
                    // If the delete fails, runCatching swallows the error and the loop still goes
                    // on to the next read.
                    LogDatabase.queries.deleteEvents(events)
                }
            } else {
                runCatching {
                    val queries = LogDatabase.queries
                    val sql = StringDecoder2.decodeShifted("", (KeyHolder.key() xor 0xffffaa70.toInt()).toShort())
                    queries.driver.execute(-356340606, sql, null)
                    queries.notifyQueries(QueryListSupplier(queries, 13))
                }
            }

            // Rereads after the delete so the while condition sees the events that are still
            // pending.
            events = yb_2.a(10L)
        }
    }

    @JvmStatic
    fun submit(log: Log) {
        // store the log in the background, then upload once enough are queued
        EntryPointResolver.launch(scope) {
            // An insert failure is swallowed here, but runIfDue still runs, so events stored
            // earlier can still be uploaded.
            runCatching {
                LogDatabase.queries.insertEvent(log)
            }
            runIfDue()
        }
    }
}
