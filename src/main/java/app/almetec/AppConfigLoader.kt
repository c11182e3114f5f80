/*
 * Fetches outage info, app tour templates, confirmation content and a master JSON config through
 * one RemoteConfigApi. Each fetch wraps its work in runCatching, hands the Result to k9_2.v, times
 * it with a monotonic mark and logs the elapsed milliseconds to benchmarkConfig. A non-success
 * HTTP status either raises an error inside runCatching or switches to a fallback: fixed content
 * from ModuleProvider for the confirmation content, and loadLocalConfig for the master config.
 * loadLocalConfig reads a bundled JSON file through reflection, resolving class and method names
 * at runtime, and reads it only while the CRSP session state holds a value.
 */
package app.almetec

import android.content.res.AssetManager
import app.config2.CrspManager
import app.config2.ModuleProvider
import app.context.AppContextHolder
import app.logging.benchmarkConfig
import app.reflect.AssetKey
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.ContextKey
import app.reflect.KeyTable
import app.reflect.LoaderKey
import app.reflect.NameDecoder
import app.reflect.ParamKey
import app.reflect.StreamKey
import app.reflect.TextDecoder
import app.remote.RemoteConfigApi
import app.dashboard.state.Response
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.config.OutageInfo
import com.pelvatix.vz_crsp_sdk_lib.core.CrspSessionData
import com.pelvatix.vz_crsp_sdk_lib.model.AppTourScreenTemplate
import com.pelvatix.vz_crsp_sdk_lib.model.TelviLiaConfirmationContent
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.text.Charsets
import kotlin.time.TimeSource
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfoImpl

/**
 * Loads configuration data from remote sources or local assets.
 */
@OptIn(ExperimentalStdlibApi::class)
class AppConfigLoader {

    /**
     * One client instance is reused by every fetch method below.
     */
    val api = RemoteConfigApi()

    /**
     * A non-success status throws inside runCatching, so the failure is captured in the Result
     * passed to k9_2.v instead of propagating. On success the body is deserialized as OutageInfo.
     */
    suspend fun fetchOutageInfo(): Response<OutageInfo> {
        val eventId = "outage-check"

        // The measured time covers the request, deserialization and the k9_2.v call, but not the
        // logging.
        val marker = TimeSource.Monotonic.markNow()
        val result = k9_2.v(runCatching {
            api.getOutageInfo().let { response ->
                if (!response.status.isSuccess()) {
                    error("Outage file not available")
                }
                // typeOf keeps the full Kotlin type, so the body call receives both the reflected
                // Java type and the KClass.
                val type = typeOf<OutageInfo>()
                response.call.body(typeInfoImpl(type.javaType, OutageInfo::class, type)) as OutageInfo
            }
        })
        val duration = marker.elapsedNow()
        benchmarkConfig.info("$eventId Api took ${duration.inWholeMilliseconds} millisecond(s) to complete!")
        // A null from k9_2.v would throw NullPointerException here, after the duration has already
        // been logged.
        return result!!

    }

    /**
     * Uses the same request, check, decode and time pattern as fetchOutageInfo, downloading
     * app_tour.json.
     */
    suspend fun fetchAppTourTemplates(): Response<List<AppTourScreenTemplate>> {
        val eventId = "downloadAppTourTemplate"

        val marker =  TimeSource.Monotonic.markNow()
        val result = k9_2.v(runCatching {
            api.downloadFile("app_tour.json").let { response ->
                if (!response.status.isSuccess()) {
                    error("App tour template not available")
                }
                val type = typeOf<List<AppTourScreenTemplate>>()
                // The KClass passed is the raw List, while typeOf<List<AppTourScreenTemplate>>
                // carries the element type.
                response.call.body(typeInfoImpl(type.javaType, List::class, type)) as List<AppTourScreenTemplate>
            }
        })
        val duration = marker.elapsedNow()
        benchmarkConfig.info("$eventId Api took ${duration.inWholeMilliseconds} millisecond(s) to complete!")
        return result!!

    }

    /**
     * Unlike the two fetches above, a non-success status does not fail here: the content from
     * ModuleProvider(14) is returned as a successful value.
     */
    suspend fun fetchTelviLiaConfirmation(): Response<TelviLiaConfirmationContent> {
        val eventId = "get_wifi_backup_confirmation_content"

        val marker =  TimeSource.Monotonic.markNow()
        val result = k9_2.v(runCatching {
            api.downloadFile("wifi_backup_confirmation_content.json").let { response ->
                if (!response.status.isSuccess()) {
                    // The fixed default content
                    ModuleProvider(14).invoke() as TelviLiaConfirmationContent
                } else {
                    val type = typeOf<TelviLiaConfirmationContent>()
                    response.call.body(
                        typeInfoImpl(type.javaType, TelviLiaConfirmationContent::class, type)
                    ) as TelviLiaConfirmationContent
                }
            }
        })
        val duration = marker.elapsedNow()
        benchmarkConfig.info("$eventId Api took ${duration.inWholeMilliseconds} millisecond(s) to complete!")
        return result!!


    }

    /**
     * A non-success status falls back to the bundled config. It fails only if loadLocalConfig
     * returns null or throws, and runCatching captures that failure.
     */
    suspend fun fetchMasterConfig(): Response<JsonObject> {
        val eventId = "get_master_config"

        val marker = TimeSource.Monotonic.markNow()
        val result = k9_2.v(runCatching {
            api.getMasterConfig().let { response ->
                if (!response.status.isSuccess()) {
                    loadLocalConfig() ?: error("Local config not available")
                } else {
                    val type = typeOf<JsonObject>()
                    response.call.body(typeInfoImpl(type.javaType, JsonObject::class, type)) as JsonObject
                }
            }
        })
        val duration = marker.elapsedNow()
        benchmarkConfig.info("$eventId Api took ${duration.inWholeMilliseconds} millisecond(s) to complete!")
        return result!!
    }

    companion object {
        @JvmStatic
        fun loadLocalConfig(): JsonObject? {
            // The session state gates the whole local read. When it is null, the method returns
            // null without touching any assets.
            val cfg = CrspManager.sessionState.value as CrspSessionData?
            val text = if (cfg != null) {
                val appContext = AppContextHolder.context
                // Class and member names below are decoded at runtime from obfuscated strings
                val contextClass = Class.forName(
                    NameDecoder.decode(
                        "",
                        (ContextKey.key() xor 0x69b8).toShort(),
                        (ContextKey.key() xor 0x33a5).toShort()
                    )
                )
                // Each decoding loop below maps characters through CodecStep. toCode gives a
                // numeric code, a key- and index-dependent offset is applied, and fromCode turns
                // the result back into a code point. The loops differ only in the offset. Here the
                // offset is a KeyTable entry, cycled by index modulo the table size, XORed with
                // twice the key plus the index. For example, at index 3 with a two-entry table,
                // entry 1 is used.
                val getterKey = (ContextKey.key() xor 0x4d9d).toShort()
                val getterCodes = IntArray("".length)
                val getterCursor = CharCursor("")
                var getterLength = 0
                while (getterCursor.hasNext()) {
                    val ch = getterCursor.next()
                    val step = CodecStep.of(ch)
                    val code = step.toCode(ch)
                    getterCodes[getterLength] = step.fromCode(
                        (KeyTable.values[getterLength % KeyTable.values.size] xor (getterKey + getterKey + getterLength)) + code
                    )
                    getterLength++
                }
                // getMethod is given no parameter types, so it looks up a public no-argument
                // method, inherited ones included.
                val getter = contextClass.getMethod(String(getterCodes, 0, getterLength))
                // InvocationTargetException is unwrapped so callers see the exception the invoked
                // method itself threw.
                val assetsResult = try {
                    getter.isAccessible = true
                    getter.invoke(appContext)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The getter's result is invoked on the app context and treated as a nullable
                // AssetManager. It becomes the first argument to the static call below.
                val assets = assetsResult as AssetManager?

                val assetKey = (AssetKey.key() xor 0x26d).toShort()
                val fileCodes = IntArray("".length)
                val fileCursor = CharCursor("")
                var fileLength = 0
                while (fileCursor.hasNext()) {
                    val ch = fileCursor.next()
                    val step = CodecStep.of(ch)
                    // The offset is the key plus the index. With key k at index 2, code c becomes
                    // c + k + 2 before fromCode.
                    fileCodes[fileLength] = step.fromCode(assetKey + fileLength + step.toCode(ch))
                    fileLength++
                }
                val fileName = String(fileCodes, 0, fileLength)

                val loaderKey = (LoaderKey.key() xor 0xffffb40e.toInt()).toShort()
                val loaderCodes = IntArray("".length)
                val loaderCursor = CharCursor("")
                var loaderLength = 0
                while (loaderCursor.hasNext()) {
                    val ch = loaderCursor.next()
                    val step = CodecStep.of(ch)
                    // This is the opposite direction: the key plus the index is subtracted from
                    // each code.
                    loaderCodes[loaderLength] = step.fromCode(step.toCode(ch) - (loaderKey + loaderLength))
                    loaderLength++
                }
                val loaderClass = Class.forName(String(loaderCodes, 0, loaderLength))

                // Both parameter types are resolved by name so that getDeclaredMethod matches the
                // exact signature. Their order must match args.
                val paramTypes = arrayOfNulls<Class<*>>(2)
                paramTypes[0] = Class.forName(
                    TextDecoder.decode(
                        "",
                        (StreamKey.key() xor 0x4915).toShort(),
                        (StreamKey.key() xor 0x7c39).toShort()
                    )
                )
                val paramKey = (ParamKey.key() xor 0xffffa95c.toInt()).toShort()
                val paramShift = (ParamKey.key() xor 0xfffff7a8.toInt()).toShort()
                val paramCodes = IntArray("".length)
                val paramCursor = CharCursor("")
                var paramLength = 0
                while (paramCursor.hasNext()) {
                    val ch = paramCursor.next()
                    val step = CodecStep.of(ch)
                    // Both paramKey and paramShift are added here, together with the index.
                    paramCodes[paramLength] = step.fromCode(paramKey + paramLength + step.toCode(ch) + paramShift)
                    paramLength++
                }
                paramTypes[1] = Class.forName(String(paramCodes, 0, paramLength))
                // The argument order matches paramTypes: the asset manager first, then the decoded
                // file name.
                val args = arrayOf<Any?>(assets, fileName)

                val methodKey = (StreamKey.key() xor 0x5d8b).toShort()
                val methodStep = (StreamKey.key() xor 0x509f).toShort()
                val methodCodes = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodLength = 0
                while (methodCursor.hasNext()) {
                    val ch = methodCursor.next()
                    val step = CodecStep.of(ch)
                    methodCodes[methodLength] = step.fromCode(
                        step.toCode(ch) - ((methodLength * methodStep) xor methodKey.toInt())
                    )
                    methodLength++
                }
                // getDeclaredMethod finds only methods declared directly on loaderClass, including
                // non-public ones, which is why isAccessible is set next.
                val openMethod = loaderClass.getDeclaredMethod(String(methodCodes, 0, methodLength), *paramTypes)
                val streamResult = try {
                    openMethod.isAccessible = true
                    // The method is invoked with a null receiver, so the resolved method must be
                    // static. Its result is cast to InputStream.
                    openMethod.invoke(null, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val stream = streamResult as InputStream
                // use closes the reader and the underlying stream even if reading fails. The whole
                // file is read as UTF-8 text.
                stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            } else {
                null
            }
            // Parsing throws if the text is not valid JSON or is not a JSON object. When called
            // from fetchMasterConfig, that exception is captured by runCatching.
            return text?.let { Json.parseToJsonElement(it).jsonObject }
        }
    }
}
