// Several serial names are blank here, so they repeat.
@file:Suppress("DUPLICATE_SERIAL_NAME")

package com.pelvatix.vz_common_mw_lib.session.models.bootup

import android.content.ContentResolver
import android.content.Context
import android.provider.Settings
import app.auth.AuthToken
import app.auth.RenewedToken
import app.auth.TokenRefresher
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.MethodKeyProvider
import bootstrap.PrefsKeyProvider
import bootstrap.ReflectionKeyProvider
import bootstrap.StringCipher
import bootstrap.StringDecoder
import app.context.ContextProvider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.storage.SharedInstanceHolder
import java.lang.reflect.InvocationTargetException
import java.util.UUID
import session.SessionStore

/**
 * Holds a serializable boot-up record of account, location, token and device data, and answers
 * most queries by preferring its own top-level field and falling back to the device chosen by
 * findDevice only when that field is null. findDevice tries the selected device first, then the
 * device whose id equals deviceId, then the device with the smallest token expiry. Three flags are
 * derived from statusCode, selectedDevice and devices each time an instance is constructed, so
 * copy and withDevice recompute them. resolveDeviceId works through the deviceId field, then a
 * shared-preferences cache, then a secure Android setting turned into a UUID that it caches.
 */
@Serializable
data class BootUp(
    @SerialName("") val sessionId: String? = null,
    @SerialName("authtoken") val authToken: String? = null,
    @SerialName("") val userId: String? = null,
    @SerialName("") val email: String? = null,
    @SerialName("") val phone: String? = null,
    @SerialName("fips") val fips: String? = null,
    @SerialName("") val region: String? = null,
    @SerialName("hashProfile") val hashProfiles: List<HashProfile>? = null,
    @SerialName("inHome") val inHome: Boolean? = null,
    @SerialName("") val deviceLabel: String? = null,
    @SerialName("") val accountId: String? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("tokenExpiry") val tokenExpiry: Long? = null,
    @SerialName("zip") val zip: String? = null,
    @SerialName("") val city: String? = null,
    @SerialName("") val lineOfBusiness: String? = null,
    @SerialName("") val timeZoneCode: Int? = null,
    @SerialName("isDST") val isDST: Boolean? = null,
    @SerialName("subInfo") val subInfos: List<SubInfo>? = null,
    @SerialName("") val firstName: String? = null,
    @SerialName("") val deviceId: String? = null,
    @SerialName("") val addressLine: String? = null,
    @SerialName("") val cityName: String? = null,
    @SerialName("uid") val uid: String? = null,
    @SerialName("statusCode") val statusCode: Int? = null,
    @SerialName("wln_status") val wlnStatus: String? = null,
    @SerialName("wls_status") val wlsStatus: String? = null,
    @SerialName("device") val devices: List<Device>? = null,


    @SerialName("selectedDevice") val selectedDevice: Device? = null,

    @SerialName("istos") val isTos: Boolean? = null,
    @SerialName("issa") val isSa: Boolean? = null

) {

    // True only for the two listed statuses; a null or unmatched statusCode makes getAccountStatus
    // return null, so this is false.
    @SerialName("isAccountNotAllowed")
    val isAccountNotAllowed: Boolean =
        getAccountStatus() == AccountStatus.ROUTER_DEVICE_NOT_FOUND || getAccountStatus() == AccountStatus.ACCOUNT_NOT_ALLOWED

    // Needs a non-null selected device that is a backup router and a device list of more than one
    // entry; for example, three devices gives true and one device gives false.
    @SerialName("isBackUpRouterWithMultiAddressUser")
    val isBackUpRouterWithMultiAddressUser: Boolean =
        selectedDevice != null && selectedDevice.isBackUpRouter() && devices != null && devices.size > 1

    // Differs from the multi-address flag only in requiring exactly one device, so at most one of
    // the two can be true.
    @SerialName("isBackUpRouterUserOnly")
    val isBackUpRouterUserOnly: Boolean =
        selectedDevice != null && selectedDevice.isBackUpRouter() && devices != null && devices.size == 1


    // Returns null both when statusCode is null and when no entry carries that code; if several
    // entries share a code, the first in declaration order wins.
    fun getAccountStatus(): AccountStatus? {
        val code = statusCode ?: return null
        return AccountStatus.entries.firstOrNull {
            it.code == code
        }
    }

    // The selected device always wins, even if it is absent from devices.
    fun findDevice(): Device? {
        selectedDevice?.let { return it }

        // When deviceId is null this matches only a device whose id is also null.
        val serial = devices?.firstOrNull {
            it.id == deviceId
        }
        if (serial != null) return serial

        if (devices.isNullOrEmpty()) return null

        // Kotlin's sortedBy orders null keys first, so with expiries null, 100 and 50 the device
        // with the null expiry is returned; otherwise 50 beats 100.
        return devices.sortedBy { it.token?.expiry }.first()

    }

    // Lookup order is the deviceId field, then the cached preference, then a newly derived value,
    // so a derived id is computed once and reused.
    fun resolveDeviceId(): String? {
        val devID = deviceId
        if (devID != null) return devID

        val sharePref = SharedInstanceHolder.getInstance()
        // The preference key is decoded from constants mixed with PrefsKeyProvider.key(), and the
        // same key is used later to store the derived id.
        val secureKey = StringDecoder.decodePair(
            "",
            (PrefsKeyProvider.key() xor 0x63f6).toShort(),
            (PrefsKeyProvider.key() xor 0x1fca).toShort()
        )
        val secureValue = sharePref.getString(secureKey)
        // A blank cached value counts as missing and leads to derivation.
        if (!secureValue.isNullOrBlank()) return secureValue

        // No cached id: derive one from a secure setting, read through a reflectively obtained ContentResolver
        val context: Context = ContextProvider.getContext()
        // The class and method names are decoded at runtime and the method is called with no
        // arguments on the application context; its result must be a ContentResolver, or the cast
        // below throws.
        val contextClass = Class.forName(
            StringDecoder.decodeSingle("", (ReflectionKeyProvider.key() xor 0x169d).toShort())
        )
        val method = contextClass.getMethod(
            StringCipher.decode("", (MethodKeyProvider.key() xor 0x2402).toShort())
        )
        val invoked = try {
            method.isAccessible = true
            method.invoke(context)
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause means callers see the exception raised inside the invoked
            // method, not the reflection wrapper.
            throw e.cause!!
        }
        val resolver = invoked as ContentResolver

        // offset and shift feed the loop below, which maps each character through its CodecStep,
        // adding offset and the character's index and subtracting shift, to build the setting
        // name.
        val offset = (ReflectionKeyProvider.key() xor 0x2713).toShort()
        val shift = (ReflectionKeyProvider.key() xor 0x6c72).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val step = CodecStep.forChar(ch)
            codes[count] = step.encode(offset + count + step.decode(ch) - shift)
            count++
        }

        // nameUUIDFromBytes is deterministic, so the same setting value always yields the same id;
        // the result is written under secureKey so the next call returns it from the cache.
        return Settings.Secure.getString(
            resolver,
            String(codes, 0, count)
        ).let { UUID.nameUUIDFromBytes(it.toByteArray()).toString() }
            .also { sharePref.putString(secureKey, it) }
    }


    // Matching is case-insensitive, and a non-null top-level list, even an empty one, stops the
    // fallback to the device's list.
    fun getSubInfo(feature: String): SubInfo? {
        return (subInfos ?: findDevice()?.subInfos)
            ?.firstOrNull { it.name.equals(feature, true) }
    }

    // Only a null top-level list falls back; an empty list is returned as is.
    fun resolveHashProfiles() = hashProfiles ?: findDevice()?.hashProfiles

    fun getLineOfBusiness(): LineOfBusiness? {
        return LineOfBusiness.fromValue(lineOfBusiness ?: findDevice()?.lineOfBusiness)
    }

    // Returns null for a null or empty device list; a device with no token gives an empty token
    // and an expiry of 0, and serNum comes from the first hash profile whose key matches
    // case-insensitively.
    fun toTokenList(): RenewedToken? {
        if(devices.isNullOrEmpty())return null
        return RenewedToken(devices.map {
            AuthToken(
                it.token?.oToken ?: "",
                serNum = it.hashProfiles?.firstOrNull {
                    it.key.equals("serNumHash", true)
                }?.value ?: "",
                expiryIn = it.token?.expiry ?: 0
            )
        })
    }

    /** The same as [getTimeZoneMap], for callers that read it as a property. */
    @get:JvmName("timeZoneMapValue")
    val timeZoneMap: TimeZoneMap?
        get() = getTimeZoneMap()

    // A null isDST is treated as false, so code 5 with isDST null matches the entry with code "5"
    // and isDst false; a null or unmatched code falls back to the device's own map.
    fun getTimeZoneMap(): TimeZoneMap? {
        val code = timeZoneCode
        val map = if (code != null) {
            val isDst = isDST == true
            TimeZoneMap.entries.firstOrNull {
                it.code == "$code" && it.isDst == isDst
            }
        } else null

        return map ?: findDevice()?.getTimeZoneMap()
    }

    fun resolveZip() = zip ?: findDevice()?.zip


    // The boot-up counts as expired once the time TokenRefresher reports for the next renewal is
    // at or below 40000, so it reads as expired shortly before renewal is due.
    fun isExpired(): Boolean {
        return TokenRefresher.getBootUpNextRenewTime(this) <= 40000
    }

    // Either of the two statuses counts as ready; any other status or a null code does not.
    fun isAccountReady() =
        getAccountStatus() == AccountStatus.ACCOUNT_STATUS_COMPLETE || getAccountStatus() == AccountStatus.LOGIN_SUCCESS

    // copy runs the constructor again, so the derived flags reflect the new selected device.
    fun withDevice(device: Device?) = copy(selectedDevice = device)

    // Prints only a subset of fields; the first four values are joined with no separators, and
    // tokens and contact details are left out.
    override fun toString(): String {
        return "$firstName" +
                "$deviceId" +
                "$addressLine" +
                "$cityName" +
                ", uid=$uid" +
                ", statusCode=$statusCode" +
                ", wls_status=$wlsStatus" +
                ", wln_status=$wlnStatus" +
                ", device=$devices" +
                ", istos=$isTos" +
                ", issa=$isSa)"
    }
}

// Falls back to the stored device token response when the boot-up has no usable device token
fun BootUp?.getDeviceToken(): String = this?.takeIf { !it.isExpired() }
        ?.selectedDevice
        ?.token?.oToken
        ?: SessionStore.getInstance().deviceToken.value?.oToken
        ?: ""
