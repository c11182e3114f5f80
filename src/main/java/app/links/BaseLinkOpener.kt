package app.links

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import deeplink.DeepLinkLauncher
import deeplink.DeepLinkTarget
import reflect.AmberKey
import reflect.BlueKey
import app.reflect.CharCursor
import reflect.CharTable
import reflect.CipherText
import app.reflect.CodecStep
import reflect.CopperKey
import reflect.GlyphCodec
import reflect.GreenKey
import reflect.IvoryKey
import reflect.JadeKey
import reflect.LaunchHook
import reflect.LetterCodec
import reflect.OnyxKey
import reflect.RubyKey
import reflect.RuneCodec
import reflect.StringVault
import reflect.SymbolCodec
import reflect.TextMask
import reflect.TokenCodec
import java.lang.reflect.InvocationTargetException

/**
 * Base class for opening links and launching the configured package,
 * falling back to [openMarket] when nothing can handle them.
 *
 * @param context Android application context
 * @param config Target holding the package id
 */
abstract class BaseLinkOpener(
    val context: Context,
    val config: DeepLinkTarget
) {
    /**
     * Queries the package manager for the configured package.
     *
     * @return `true` if the query succeeds, `false` if the package id is blank or the query fails
     */
    fun enablePackage(): Boolean = runCatching {
        if (config.packageId.isBlank()) return@runCatching false
        val classKey = (AmberKey.value() xor 0x49e3).toShort()
        val contextClass = Class.forName(decode("") { value, index -> value - (classKey + index) })
        val getterKey = (BlueKey.value() xor 0x6b50).toShort()
        val getterOffset = (BlueKey.value() xor 0x356a).toShort()
        val manager = invokeMethod(
            contextClass,
            decode("") { value, index -> value - (getterKey + index) + getterOffset },
            emptyArray(),
            context,
            emptyArray()
        ) as PackageManager
        val packageId = config.packageId
        val managerKey = (CopperKey.value() xor 0xffff99d9.toInt()).toShort()
        val managerOffset = (CopperKey.value() xor 0xffffbd12.toInt()).toShort()
        val managerClass = Class.forName(decode("") { value, index -> managerKey + index + value + managerOffset })
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(
                StringVault.reveal(
                    "",
                    (IvoryKey.value() xor 0x22fd).toShort(),
                    (IvoryKey.value() xor 0xf6c).toShort()
                )
            ),
            Int::class.java
        )
        val queryKey = (GreenKey.value() xor 0xfffff9f3.toInt()).toShort()
        val queryStep = (GreenKey.value() xor 0xffffe42a.toInt()).toShort()
        invokeMethod(
            managerClass,
            decode("") { value, index ->
                value - (CharTable.TABLE[index % CharTable.TABLE.size] xor (index * queryStep + queryKey))
            },
            parameterTypes,
            manager,
            arrayOf<Any?>(packageId, 0)
        )
        true
    }.getOrDefault(false)

    /**
     * Opens [url] with an activity that can handle it.
     *
     * @param url The URL to open
     * @return a result holding `Unit` when launched, or `null` when no activity resolves the intent
     */
    fun openUrl(url: String) = runCatching {
        val intent = Intent(
            CharTable.lookup("", (OnyxKey.value() xor 0x7707).toShort()),
            Uri.parse(url)
        )
        val contextClass = Class.forName(
            TextMask.unmaskPair(
                "",
                (CopperKey.value() xor 0xffffd458.toInt()).toShort(),
                (CopperKey.value() xor 0xffffdf3a.toInt()).toShort()
            )
        )
        val manager = invokeMethod(
            contextClass,
            TextMask.unmaskReverse("", (CopperKey.value() xor 0xffffdebd.toInt()).toShort()),
            emptyArray(),
            context,
            emptyArray()
        )
        if (intent.resolveActivity(manager as PackageManager) == null) {
            null
        } else {
            LaunchHook.beforeLaunch()
            val activityClass = Class.forName(CharTable.lookupShifted("", (IvoryKey.value() xor 0x176c).toShort()))
            val parameterTypes = arrayOf<Class<*>>(
                Class.forName(
                    GlyphCodec.decode(
                        "",
                        (CopperKey.value() xor 0xffffec6b.toInt()).toShort(),
                        (CopperKey.value() xor 0xfffffba5.toInt()).toShort()
                    )
                )
            )
            invokeMethod(
                activityClass,
                SymbolCodec.decode("", (OnyxKey.value() xor 0x2194).toShort()),
                parameterTypes,
                context,
                arrayOf<Any?>(intent)
            )
            Unit
        }
    }

    /**
     * Opens [url] through an activity that can handle it.
     * Opens [openMarket] if [enablePackage] fails or nothing resolves the intent,
     * and calls [launchApp] if [isWebIntent] is set and [url] fails [isWebUrl].
     *
     * @param url The URL to open
     * @param isWebIntent Whether the scheme of [url] is checked with [isWebUrl]
     */
    fun openLink(url: String, isWebIntent: Boolean): Result<Unit> = runCatching {
        when {
            !enablePackage() -> openMarket()
            isWebIntent && !isWebUrl(url) -> launchApp()
            else -> {
                val intent = Intent(
                    LetterCodec.decode("", (AmberKey.value() xor 0x6ce9).toShort()),
                    Uri.parse(url)
                )
                val classKey = (GreenKey.value() xor 0xffff8902.toInt()).toShort()
                val classOffset = (GreenKey.value() xor 0xffffc0f4.toInt()).toShort()
                val contextClass = Class.forName(decode("") { value, index -> value - (classKey + index) - classOffset })
                val getterKey = (AmberKey.value() xor 0x3c46).toShort()
                val getterStep = (AmberKey.value() xor 0x4119).toShort()
                val manager = invokeMethod(
                    contextClass,
                    decode("") { value, index -> ((index * getterStep) xor getterKey.toInt()) + value },
                    emptyArray(),
                    context,
                    emptyArray()
                )
                if (intent.resolveActivity(manager as PackageManager) == null) {
                    openMarket()
                } else {
                    LaunchHook.beforeLaunch()
                    val activityClass = Class.forName(RuneCodec.decode("", (GreenKey.value() xor 0xffffa22a.toInt()).toShort()))
                    val parameterTypes = arrayOf<Class<*>>(
                        Class.forName(SymbolCodec.decodeAlt("", (AmberKey.value() xor 0x5c64).toShort()))
                    )
                    invokeMethod(
                        activityClass,
                        CharTable.lookupMixed("", (BlueKey.value() xor 0x793f).toShort()),
                        parameterTypes,
                        context,
                        arrayOf<Any?>(intent)
                    )
                }
            }
        }
    }

    /**
     * Launches the launch intent of the configured package,
     * or calls [openMarket] when the package has none.
     */
    fun launchApp() = runCatching {
        val contextKey = (JadeKey.value() xor 0x3baa).toShort()
        val contextOffset = (JadeKey.value() xor 0x6c56).toShort()
        val contextClass = Class.forName(decode("") { value, index -> value - (contextKey + index) + contextOffset })
        val getterKey = (JadeKey.value() xor 0x3a1d).toShort()
        val getterOffset = (JadeKey.value() xor 0x577d).toShort()
        val pm = invokeMethod(
            contextClass,
            decode("") { value, index -> getterKey + index + value + getterOffset },
            emptyArray(),
            context,
            emptyArray()
        ) as PackageManager
        val packageId = config.packageId
        val managerKey = (BlueKey.value() xor 0x67ef).toShort()
        val managerStep = (BlueKey.value() xor 0x440d).toShort()
        val managerClass = Class.forName(decode("") { value, index -> value - ((index * managerStep) xor managerKey.toInt()) })
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(
                TokenCodec.decode(
                    "",
                    (IvoryKey.value() xor 0x724c).toShort(),
                    (IvoryKey.value() xor 0x66fb).toShort()
                )
            )
        )
        val launchKey = (OnyxKey.value() xor 0x74d).toShort()
        val intent = invokeMethod(
            managerClass,
            decode("") { value, index -> launchKey + launchKey + index + value },
            parameterTypes,
            pm,
            arrayOf<Any?>(packageId)
        ) as Intent?
        when {
            intent == null -> openMarket()
            else -> {
                LaunchHook.beforeLaunch()
                val startKey = (OnyxKey.value() xor 0x4e18).toShort()
                val activityClass = Class.forName(decode("") { value, index -> value - (startKey + startKey + index) })
                val startTypes = arrayOf<Class<*>>(
                    Class.forName(
                        TextMask.unmaskPair(
                            "",
                            (IvoryKey.value() xor 0x1abb).toShort(),
                            (IvoryKey.value() xor 0x75b0).toShort()
                        )
                    )
                )
                val startStep = (BlueKey.value() xor 0x3f0e).toShort()
                invokeMethod(
                    activityClass,
                    decode("") { value, index -> startStep + startStep + startStep + index + value },
                    startTypes,
                    context,
                    arrayOf<Any?>(intent)
                )
                Unit
            }
        }
    }

    /**
     * Opens a link built from a fixed prefix and the configured package id.
     *
     * @return a result holding `Unit` when launched, or `null` when no activity resolves the intent
     */
    fun openMarket(): Result<Unit?> {
        val prefixKey = (AmberKey.value() xor 0x4ee1).toShort()
        val prefix = decode("") { value, index -> value - (prefixKey + prefixKey + prefixKey + index) }
        return runCatching {
            val intent = Intent(
                GlyphCodec.decode(
                    "",
                    (OnyxKey.value() xor 0x1e82).toShort(),
                    (OnyxKey.value() xor 0x6699).toShort()
                ),
                Uri.parse(prefix + config.packageId)
            )
            val contextClass = Class.forName(SymbolCodec.decode("", (AmberKey.value() xor 0x41f3).toShort()))
            val getterKey = (RubyKey.value() xor 0x7589).toShort()
            val pm = invokeMethod(
                contextClass,
                decode("") { value, index -> value - (getterKey.toInt() xor index) },
                emptyArray(),
                context,
                emptyArray()
            )
            when (intent.resolveActivity(pm as PackageManager)) {
                null -> null
                else -> {
                    LaunchHook.beforeLaunch()
                    val startKey = (OnyxKey.value() xor 0x46fa).toShort()
                    val activityClass = Class.forName(
                        decode("") { value, index ->
                            value - (CharTable.TABLE[index % CharTable.TABLE.size] xor (startKey + index))
                        }
                    )
                    val parameterTypes = arrayOf<Class<*>>(
                        Class.forName(
                            CipherText.decode(
                                "",
                                (AmberKey.value() xor 0x57e1).toShort(),
                                (AmberKey.value() xor 0x3d6d).toShort()
                            )
                        )
                    )
                    invokeMethod(
                        activityClass,
                        GlyphCodec.decodeAlt(
                            "",
                            (RubyKey.value() xor 0xf22).toShort(),
                            (RubyKey.value() xor 0x215e).toShort()
                        ),
                        parameterTypes,
                        context,
                        arrayOf<Any?>(intent)
                    )
                    Unit
                }
            }
        }
    }

    /**
     * Rebuilds a string by passing the value of each character of [encoded]
     * and its index through [shift].
     */
    private fun decode(encoded: String, shift: (value: Int, index: Int) -> Int): String {
        val codes = IntArray(encoded.length)
        val cursor = CharCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val step = CodecStep.of(ch)
            codes[index] = step.fromValue(shift(step.toValue(ch), index))
            index++
        }
        return String(codes, 0, index)
    }

    /**
     * Looks up a public method of [owner] and invokes it on [target],
     * rethrowing the exception thrown by the method itself.
     */
    private fun invokeMethod(
        owner: Class<*>,
        name: String,
        parameterTypes: Array<Class<*>>,
        target: Any?,
        args: Array<Any?>
    ): Any? {
        val method = owner.getMethod(name, *parameterTypes)
        return try {
            method.isAccessible = true
            method.invoke(target, *args)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    companion object {
        /**
         * Checks whether the scheme of a URL is one of the accepted schemes.
         *
         * @param url The URL to check
         * @return `true` if the scheme is accepted, `false` otherwise
         */
        @JvmStatic
        fun isWebUrl(url: String): Boolean = runCatching {
            val scheme = Uri.parse(url).scheme ?: return false
            scheme.equals("", ignoreCase = true) ||
                    scheme.equals("", ignoreCase = true) ||
                    scheme.equals("", ignoreCase = true)
        }.getOrDefault(false)

        /**
         * Builds a URL with query parameters and opens it through [launcher] with scheme validation.
         *
         * @param launcher The opener used for the built URL
         * @param baseUrl The base URL
         * @param params Map of query parameter key-value pairs
         * @return the result of [openLink], wrapped in the result of building the URL
         */
        @JvmStatic
        fun buildUrl(
            launcher: DeepLinkLauncher,
            baseUrl: String,
            params: Map<String, String?>
        ): Result<Result<Unit>> = runCatching {
            val builder = Uri.parse(baseUrl).buildUpon()
            params.forEach { (k, v) ->
                builder.appendQueryParameter(k, v)
            }
            val url = builder.build().toString()
            launcher.openLink(url, true)
        }
    }
}
