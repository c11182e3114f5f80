/*
 * Builds a client identification string once at construction from package info read through
 * reflection, then on each request writes token cookies into the shared cookie store and sets
 * identification and device headers on a copy of the request. The constructor resolves the package
 * manager, a package name and the package info in that order, because each step's result is the
 * receiver or an argument of the next. Every class and method name is produced at run time from a
 * table key combined with a fixed constant. intercept reads the session anew on each call, so
 * token changes apply to the next request without a new interceptor.
 */
package com.cybemex.dione

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import com.cybemex.dione.common.Config
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.TokenInfo

import codec.CharCodec
import app.reflect.CharCursor
import codec.MaskTable
import codec.NameDecoder
import codec.NonceTable
import codec.SaltTable
import codec.SeedTable
import codec.TextDecoder
import codec.TypeNameDecoder

import java.lang.reflect.InvocationTargetException
import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI

/**
 * Interceptor that attaches the current token information to every request as cookies and
 * headers.
 *
 * On every request:
 * - Adds `IDToken` and the session ID as cookies on the API base URL, plus any extra cookies of
 *   the current [TokenInfo].
 * - Adds `launchToken`, `x-app-agent`, `deviceType`, `osType` and `osVersion` headers, and
 *   `channelId` when the extra cookies contain one.
 *
 * @param context Used to read package version info for the `x-app-agent` header.
 * @param session Source of the current [TokenInfo] (token, session ID and extra cookies).
 * @param cookieManager The [CookieManager] to which cookies are added per request.
 */
class AuthHeaderInterceptor(context: Context, private val session: Session, val cookieManager: CookieManager) : okhttp3.Interceptor {
    /**
     * Computed once in init as package name, separator, version name and a trailing text, and it
     * stays fixed for the life of this instance.
     */
    private val appAgent: String

    init {
        // Package manager, package name and package info are all looked up reflectively.
        val contextClass = Class.forName(NameDecoder.decodeClassName("", (MaskTable.key() xor 0xfffff88f.toInt()).toShort()))
        val managerTypes = arrayOfNulls<Class<*>>(0)
        val managerArgs = arrayOfNulls<Any>(0)
        val managerMethod = contextClass.getMethod(
            NameDecoder.decodeMethodName("", (MaskTable.key() xor 0xffffadfc.toInt()).toShort()),
            *managerTypes
        )
        // Reflection wraps any exception thrown by the target in InvocationTargetException, and
        // the catch rethrows its cause so callers see the original error type.
        val managerResult: Any? = try {
            managerMethod.isAccessible = true
            managerMethod.invoke(context, *managerArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val manager = managerResult as PackageManager

        val classSalt = (SaltTable.key() xor 0x4033).toShort()
        val classShift = (SaltTable.key() xor 0x7905).toShort()
        val classNameCodes = IntArray("".length)
        val classNameCursor = CharCursor("")
        var classNameLength = 0
        // Each character is mapped through its CharCodec: its code is lowered by the salt plus its
        // index and then by the shift, so the offset grows by one per position. For example, code
        // 100 at index 2 with salt 5 and shift 3 gives 100 - 7 - 3 = 90. The array is sized to the
        // input length, which bounds the write index.
        while (classNameCursor.hasNext()) {
            val ch = classNameCursor.next()
            val charCodec = CharCodec.forChar(ch)
            classNameCodes[classNameLength] =
                charCodec.fromCode(charCodec.toCode(ch) - (classSalt + classNameLength) - classShift)
            classNameLength++
        }
        val nameOwnerClass = Class.forName(String(classNameCodes, 0, classNameLength))
        val nameTypes = arrayOfNulls<Class<*>>(0)
        val nameArgs = arrayOfNulls<Any>(0)
        val nameMask = (NonceTable.key() xor 0xffffbfac.toInt()).toShort()
        val nameStep = (NonceTable.key() xor 0xffffb21a.toInt()).toShort()
        val nameMethodCodes = IntArray("".length)
        val nameMethodCursor = CharCursor("")
        var nameMethodLength = 0
        // Here the offset is the index times the step, xored with the mask, and it is added to the
        // character code rather than subtracted.
        while (nameMethodCursor.hasNext()) {
            val ch = nameMethodCursor.next()
            val charCodec = CharCodec.forChar(ch)
            nameMethodCodes[nameMethodLength] =
                charCodec.fromCode(((nameMethodLength * nameStep) xor nameMask.toInt()) + charCodec.toCode(ch))
            nameMethodLength++
        }
        val nameMethod = nameOwnerClass.getMethod(String(nameMethodCodes, 0, nameMethodLength), *nameTypes)
        val nameResult: Any? = try {
            nameMethod.isAccessible = true
            // The call is invoked on the context, and its result must be a String or the cast
            // below throws ClassCastException.
            nameMethod.invoke(context, *nameArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val ownPackageName = nameResult as String

        val managerClass = Class.forName(TypeNameDecoder.decode("", (SaltTable.key() xor 0x7a34).toShort()))
        // Both parameter types are filled below so that getMethod matches a two-argument signature
        // whose second parameter is a primitive int; the boxed Integer class would not match it.
        val infoTypes = arrayOfNulls<Class<*>>(2)
        val typeShift = (SaltTable.key() xor 0x2b19).toShort()
        val typeNameCodes = IntArray("".length)
        val typeNameCursor = CharCursor("")
        var typeNameLength = 0
        while (typeNameCursor.hasNext()) {
            val ch = typeNameCursor.next()
            val charCodec = CharCodec.forChar(ch)
            typeNameCodes[typeNameLength] = charCodec.fromCode(typeShift + typeNameLength + charCodec.toCode(ch))
            typeNameLength++
        }
        infoTypes[0] = Class.forName(String(typeNameCodes, 0, typeNameLength))
        infoTypes[1] = Int::class.javaPrimitiveType
        // The Kotlin 0 is boxed here, and reflection unboxes it into the int parameter.
        val infoArgs = arrayOf<Any?>(ownPackageName, 0)
        val infoShift = (SeedTable.key() xor 0x73a2).toShort()
        val infoMethodCodes = IntArray("".length)
        val infoMethodCursor = CharCursor("")
        var infoMethodLength = 0
        while (infoMethodCursor.hasNext()) {
            val ch = infoMethodCursor.next()
            val charCodec = CharCodec.forChar(ch)
            // Each code is lowered by the shift plus its index, the opposite direction of the type
            // name loop above, which adds them.
            infoMethodCodes[infoMethodLength] = charCodec.fromCode(charCodec.toCode(ch) - (infoShift + infoMethodLength))
            infoMethodLength++
        }
        val infoMethod = managerClass.getMethod(String(infoMethodCodes, 0, infoMethodLength), *infoTypes)
        val infoResult: Any? = try {
            infoMethod.isAccessible = true
            infoMethod.invoke(manager, *infoArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val info = infoResult as PackageInfo
        val packageName = info.packageName
        val versionName = info.versionName
        val builder = StringBuilder().append(packageName)
        val separatorSalt = (SeedTable.key() xor 0x272f).toShort()
        val separatorShift = (SeedTable.key() xor 0x4482).toShort()
        val separatorCodes = IntArray("".length)
        val separatorCursor = CharCursor("")
        var separatorLength = 0
        while (separatorCursor.hasNext()) {
            val ch = separatorCursor.next()
            val charCodec = CharCodec.forChar(ch)
            separatorCodes[separatorLength] =
                charCodec.fromCode(charCodec.toCode(ch) - (separatorSalt + separatorLength) + separatorShift)
            separatorLength++
        }
        // versionName can be null on PackageInfo, and StringBuilder then appends the text "null"
        // in its place.
        appAgent = builder.append(String(separatorCodes, 0, separatorLength)).append(versionName)
            .append(
                TextDecoder.decode(
                    "",
                    (SeedTable.key() xor 0x2ebd).toShort(),
                    (SeedTable.key() xor 0x7808).toShort()
                )
            ).toString()
    }

    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val tokenInfo = session.tokenInfo
        // The TokenInfo is held in tokenInfo.value. When either is null, the token and session ID
        // fall back to empty strings and the extra cookies to null, and the cast throws if value
        // holds another type.
        val token = (tokenInfo?.value as TokenInfo?)?.token ?: ""
        val sessionId = (tokenInfo?.value as TokenInfo?)?.sessionId ?: ""
        val extraCookies = (tokenInfo?.value as TokenInfo?)?.extraCookies
        val cookieStore = cookieManager.cookieStore
        // Cookies are written to the shared store on every request before it proceeds. With
        // java.net's default in-memory store, a cookie of the same name for the same URI replaces
        // the earlier one, so repeated requests do not pile up entries.
        cookieStore.add(URI.create(Config.APIBaseUrl), HttpCookie("IDToken", token))
        cookieManager.cookieStore.add(URI.create(Config.APIBaseUrl), HttpCookie("", sessionId))
        // Each map entry becomes its own cookie on the same base URL, and a null map adds none.
        extraCookies?.forEach { key, value ->
            cookieManager.cookieStore.add(URI.create(Config.APIBaseUrl), HttpCookie(key, value))
        }
        return chain.proceed(
            chain.request().newBuilder()
                .apply {
                    // header() replaces any value already set under the same name, so these values
                    // override headers set earlier in the chain.
                    header("launchToken", token)
                    header("x-app-agent", appAgent)
                    header("deviceType", Build.DEVICE)
                    header("osType", "Android")
                    header("osVersion", Build.VERSION.RELEASE)
                    // channelId is sent both as a cookie, through the loop above, and as a header;
                    // without that key, no channelId header is added.
                    extraCookies?.get("channelId")?.let { channelId ->
                        header("channelId", channelId)
                    }
                }
                .build(),
        )
    }
}
