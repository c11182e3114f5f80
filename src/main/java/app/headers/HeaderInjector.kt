/*
 * Fills Ktor HeadersBuilder instances with request headers for several kinds of call.
 * addDeviceHeaders is the common base, and each other builder here calls it first. Because they
 * call it first, any header they set later with the same name replaces its value. It reads app and
 * device configuration from BootInitializer.primaryModule. It also reuses a device id kept in the
 * SharedInstanceHolder store, and creates and saves one from a secure setting when none is stored
 * yet. Most header names are built at runtime by short loops that pass each character through a
 * CodecStep strategy keyed by a key source.
 */
package app.headers

import android.content.ContentResolver
import android.provider.Settings
import app.cache.AppViewModelPlaceholder
import app.cache.BiClock
import app.cache.EncodedStringKeys
import app.context.ContextProvider
import app.dashboard.util.CommonUtils
import clientlog.ClientLoggerImpl
import io.ktor.http.HeadersBuilder
import app.session2.SessionManager as AccountProvider
import app.session2.SessionManager
import app.storage.SharedInstanceHolder
import app.reflect.AppInitializer
import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.MaskKeySource
import bootstrap.OffsetKeySource
import bootstrap.PaddingKeySource
import bootstrap.RotationKeySource
import bootstrap.SaltKeySource
import bootstrap.SeedKeySource
import bootstrap.StrideKeySource
import app.reflect.StringCodec
import app.reflect.StringDecoder2
import app.reflect.Util
import bootstrap.XorKeySource
import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.session.models.bootup.getDeviceToken
import java.lang.reflect.InvocationTargetException
import java.util.UUID

val lazyConfig = x0_2.q<Any?>(5)

val splunkLogFilter = ClientLoggerImpl("splunk-log-filter")
val consoleLogFilter = ClientLoggerImpl("console-log-filter")

fun addDefaultHeaders(headers: HeadersBuilder) {
    // Device headers go in first, so the "did" value set below replaces the one addDeviceHeaders
    // wrote.
    addDeviceHeaders(headers)
    val up = CommonUtils.getBootUp(SessionManager)

    val m = BootInitializer.primaryModule

    headers.remove("")
    headers.remove("did")
    headers.set("", m.appInfo.appType + "_" + m.deviceInfo.deviceType)
    // Uses the boot-up device id when a boot-up exists and carries one. Otherwise it falls back to
    // the session manager's getOrCreateDeviceId(true).
    val did = up?.deviceId ?: AccountProvider.instance.getOrCreateDeviceId(true)
    headers.set("did", did)

    val types = EncodedStringKeys.encodedValueA
    // The ATS flag picks a matching pair: values D and E when it is enabled, B and C when it is
    // not. Both branches read the same flag, so the two appended values always come from the same
    // pair.
    val cache = if (AppViewModelPlaceholder.isAtsEnabled()) {
        EncodedStringKeys.encodedValueD
    } else
    {
        EncodedStringKeys.encodedValueB
    }
    val cacheKey = if (AppViewModelPlaceholder.isAtsEnabled()) {
        EncodedStringKeys.encodedValueE
    } else
    {
        EncodedStringKeys.encodedValueC
    }

    // append adds a value rather than replacing one, so calling this twice on one builder leaves
    // two values under each of these names.
    headers.append("", cache)
    headers.append("atskey", cacheKey)


}


// Token request headers (without Authorization)
fun addTokenHeaders(headers: HeadersBuilder, camelToken: String) {
    addDeviceHeaders(headers)
    val session = SessionManager
    val oDeviceId = db_2.b(AccountProvider.instance)
    headers.append("Token", camelToken)
    // set replaces the "did" written by addDeviceHeaders. The same id is then appended again under
    // DeviceId.
    headers.set("did", oDeviceId)
    headers.append("DeviceId", oDeviceId)
    headers.append("DeviceTypeId", headers[""].toString())
    // Kotlin's toString on a null lookup gives the text "null", so a missing x-transaction-id
    // header is copied as that literal.
    headers.append("x-TransactionId", headers["x-transaction-id"].toString())
}

/**
 * Adds the standard device-related headers to the provided [HeadersBuilder].
 *
 * The method populates several headers with device and application information:
 * - The device type from the application configuration.
 * - A persistent device identifier, generated and stored if not present.
 * - The platform type from the application configuration.
 * - A random UUID string for correlating requests.
 * - The application version from the application configuration.
 * - The application type from the application configuration.
 * - The device type from the device configuration.
 * - The OS version from the device configuration.
 * - The release version from the application configuration.
 * - The device model from the device configuration.
 */
fun addDeviceHeaders(b: HeadersBuilder) {
    val m = BootInitializer.primaryModule

    // Read from appInfo, not deviceInfo. The deviceInfo device type is sent separately further
    // down.
    val deviceType = m.appInfo.deviceType
    // The header name is built character by character: the argument to encode is three times the
    // seed plus the index plus the strategy offset. For example, with a seed of 2 at index 1 it is
    // 7 plus delta.
    b.set(
        (RotationKeySource.key() xor 0x71a2).toShort().let { shortSeed ->
            val input = ""
            val result = IntArray(input.length)
            var index = 0
            val iterator = CharCursor(input)
            while (iterator.hasNext()) {
                val char = iterator.nextChar()
                val strategy = CodecStep.forIndex(char)
                val delta = strategy.offsetOf(char)
                result[index] = strategy.encode(shortSeed + shortSeed + shortSeed + index + delta)
                index++
            }
            String(result, 0, index)
        }, deviceType
    )
    val sharedPref_DeviceIdKey = SharedInstanceHolder.getInstance()

    // The same decoded key is used for the read below and for the write on first creation, so
    // later calls find the stored id.
    val prefKey = StringDecoder2.decodeIndexed("", (MaskKeySource.key() xor 0x6a79).toShort())
    val deviceIdKey = sharedPref_DeviceIdKey.getString(prefKey)

    var deviceId : String

    // Derive a device id from a secure setting and persist it when none is stored yet
    if (deviceIdKey.isNullOrBlank()) {
        val context = ContextProvider.context

        // The content resolver is looked up reflectively
        val caPreviousC_GetContentResolver = Class.forName("".let { input ->
            val shift = (SeedKeySource.key() xor 0x5500).toShort()

            val buffer = IntArray(input.length)
            var i = 0
            val cursor = CharCursor(input)

            while (cursor.hasNext()) {
                val ch = cursor.nextChar()
                val strategy = CodecStep.forIndex(ch)
                buffer[i] = strategy.encode((shift.toInt() xor i) + strategy.offsetOf(ch))
                i++
            }
            String(buffer, 0, i)
        })

        val sc_GetContentResolver = caPreviousC_GetContentResolver
            .getMethod(Util.decodeText("", (SaltKeySource.key() xor 0x7a6e).toShort()))


        // Reflection wraps any exception thrown by the called method, so the catch rethrows its
        // cause and callers see the original exception.
        val caContext_GetContentResolver = try {
            sc_GetContentResolver.isAccessible = true
            sc_GetContentResolver.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        // The cast fails with ClassCastException if the reflective call returns something other
        // than a ContentResolver.
        val caContentResolver_SettingsSecure = caContext_GetContentResolver as ContentResolver

        val settingName = "".let { input ->
            val xorKey = (OffsetKeySource.key() xor 0x7a43).toShort()

            val buffer = IntArray(input.length)
            var i = 0
            val cursor = CharCursor(input)

            while (cursor.hasNext()) {
                val ch = cursor.nextChar()
                val strategy = CodecStep.forIndex(ch)
                // The table index wraps around. For a table of four entries, i values 0 to 4 read
                // entries 0, 1, 2, 3 and then 0 again.
                val keyByte = StringDecoder2.table[i % StringDecoder2.table.size]
                buffer[i] = strategy.encode(strategy.offsetOf(ch) - (keyByte xor (xorKey + i)))
                i++
            }
            String(buffer, 0, i)
        }

        val setting: String = Settings.Secure.getString(caContentResolver_SettingsSecure, settingName)
        // nameUUIDFromBytes is name-based and deterministic, so the same setting value always
        // yields the same id string, even if the stored copy is lost.
        deviceId = UUID.nameUUIDFromBytes(setting.toByteArray(Charsets.UTF_8)).toString()

        sharedPref_DeviceIdKey.putString(prefKey, deviceId)
    } else {
        deviceId = deviceIdKey
    }


    b.set("".let { input ->
        val xorKey = (XorKeySource.key() xor 0x60f2).toShort()

        val buffer = IntArray(input.length)
        var i = 0
        val cursor = CharCursor(input)

        while (cursor.hasNext()) {
            val ch = cursor.nextChar()
            val strategy = CodecStep.forIndex(ch)
            val keyByte = StringDecoder2.table[i % StringDecoder2.table.size]
            // The offset grows by one for each character: it is twice the key at index 0, and
            // twice the key plus 3 at index 3.
            val offset = xorKey + xorKey + i
            buffer[i] = strategy.encode((keyByte xor offset) + strategy.offsetOf(ch))
            i++
        }
        String(buffer, 0, i)
    }, deviceId)


    val cPlatformName = StringCodec
        .decodeLookup("#&", (MaskKeySource.key() xor 0x6de9).toShort())

    b.set(cPlatformName, m.appInfo.platformType)

    val cs = lazyConfig.value as BiClock
    // A new random UUID is made on every call, so each request built through here gets its own
    // correlation value.
    val cid = UUID.randomUUID().toString()
    b.set(StringDecoder2.decodeOffset("", (SeedKeySource.key() xor 0x3b9).toShort()), cid)

    // Each character's strategy offset is shifted down by offsetKey plus its index, then up by
    // valueKey, before encoding.
    b.set("".let { input ->
        val offsetKey = (MaskKeySource.key() xor 0x39ca).toShort()
        val valueKey = (MaskKeySource.key() xor 0x6fea).toShort()

        val buffer = IntArray(input.length)
        var i = 0
        val cursor = CharCursor(input)

        while (cursor.hasNext()) {
            val ch = cursor.nextChar()
            val strategy = CodecStep.forIndex(ch)
            val offset = offsetKey + i
            val result = strategy.offsetOf(ch) - offset
            buffer[i] = strategy.encode(result + valueKey)
            i++
        }
        String(buffer, 0, i)
    }, m.appInfo.appVer)

    b.set(
        AppInitializer
        .decodeString("",
            (RotationKeySource.key() xor 0x4f1e).toShort(), (RotationKeySource.key() xor 0x7814).toShort()), m.appInfo.appType)

    val p = m.deviceInfo

    // Both keys come from StrideKeySource XOR-ed with sign-extended constants, then truncated to
    // Short.
    b.set("".let { input ->
        val xorKey = (StrideKeySource.key() xor 0xffff90d1.toInt()).toShort()
        val mulKey = (StrideKeySource.key() xor 0xffffa8e6.toInt()).toShort()

        val buffer = IntArray(input.length)
        var i = 0
        val cursor = CharCursor(input)

        while (cursor.hasNext()) {
            val ch = cursor.nextChar()
            val strategy = CodecStep.forIndex(ch)
            val offset = i * mulKey
            // At index 0 the offset is 0, so the key byte is xorKey itself. Later characters XOR
            // in multiples of mulKey.
            val keyByte = xorKey.toInt() xor offset
            val result = strategy.offsetOf(ch) - keyByte
            buffer[i] = strategy.encode(result)
            i++
        }
        String(buffer, 0, i)
    }, p.deviceType)

    val osString = p.OSVer.toString()
    b.set(BootstrapUtils
        .decodeIndexedString("", (XorKeySource.key() xor 0x7000).toShort(),
            (XorKeySource.key() xor 0x5c33).toShort()), osString)

    // The value held here is the offset key for the loop below, and the header value is
    // releaseVer.
    val releaseVerInt = (StrideKeySource.key() xor 0xffffcd19.toInt()).toShort()
    b.set("03".let { input ->
        val offsetKey = releaseVerInt

        val buffer = IntArray(input.length)
        var i = 0
        val cursor = CharCursor(input)

        while (cursor.hasNext()) {
            val ch = cursor.nextChar()
            val strategy = CodecStep.forIndex(ch)
            // Each encoded character is twice the key plus its index plus its strategy offset.
            // This is the same pattern as the device id header name, but with a different key.
            val offset = offsetKey + offsetKey + i
            val result = offset + strategy.offsetOf(ch)
            buffer[i] = strategy.encode(result)
            i++
        }
        String(buffer, 0, i)
    }, m.appInfo.releaseVer)

    val model = p.model.toString()
    b.set(StringDecoder2.decodeSimple("",
            (PaddingKeySource.key() xor 0xffffc898.toInt()).toShort()),
        model
    )

}

fun addDeviceProfileHeaders(header: HeadersBuilder, device: Device) {
    addDeviceHeaders(header)
    // When the device has no token, Authorization is set to an empty string rather than left out.
    header.set("Authorization", device.token?.oToken ?: "")
    val accountId =
        device.hashProfiles?.find { it.key.equals("accountid", ignoreCase = true) }?.hashedValue
    if (accountId != null) {
        header.set("accountid", accountId)
        header.set("", accountId)
    }
    val ser =
        device.hashProfiles?.find { it.key.equals("serNumHash", ignoreCase = true) }
    if (ser != null) {
        // sernum carries the profile's raw value, while the next header carries its hashed value,
        // or an empty string when there is none.
        header.set("sernum", ser.value)
        header.set("", ser.hashedValue ?: "")
    }
}

fun addBootUpHeaders(header: HeadersBuilder) {
    val session = SessionManager
    // Reads the current boot-up from the session manager instance. Each lookup below uses safe
    // calls, so a missing boot-up or missing profiles just skips those headers.
    val bootUp = AccountProvider.instance.currentBootUp

    addDeviceHeaders(header)

    header.set("Authorization", bootUp.getDeviceToken())

    val accountId =
        bootUp?.hashProfiles?.find { it.key.equals("accountid", ignoreCase = true) }?.hashedValue

    if (accountId != null) {
        // Unlike addDeviceProfileHeaders, only the accountid header is written here; the hashed
        // account id is not copied to a second header.
        header.set("accountid", accountId)
    }

    val headerServerNumber =
        bootUp?.hashProfiles?.find { it.key.equals("serNumHash", ignoreCase = true) }
    if (headerServerNumber != null) {
        header.set("sernum", headerServerNumber.value)
        // Mirrors the device-profile version: the raw serial value goes under sernum, and the
        // hashed value or an empty string goes under the second header.
        header.set("", headerServerNumber.hashedValue ?: "")
    }

}
