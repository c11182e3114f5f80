/*
 * Gathers app-wide helpers in one singleton: debug logging tagged with the thread and the caller
 * instance, finding the Activity behind a Context, reading a system property flag, loading a JSON
 * asset as a Gson tree or typed object, and building the common database. getAssetJsonAs is built
 * on getAssetJson, which resolves every class and method it needs at runtime before it opens the
 * asset stream.
 */
package com.cybemex.dione.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.util.Log
import bootstrap.BiasSource
import app.reflect.CharCursor
import bootstrap.ClassNameDecoder
import app.reflect.CodecStep
import bootstrap.KeySource
import bootstrap.MaskSource
import bootstrap.OffsetSource
import bootstrap.ShiftSource
import com.google.android.gms.internal.mlkit_vision_barcode.n1_2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.cybemex.dione.common.data.UserDataCacheDatabase
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import logging.GetAltaZaSettingsMenuContinuation

object Helper {

    val interceptors: Set<GetAltaZaSettingsMenuContinuation> = HashSet<GetAltaZaSettingsMenuContinuation>()

    fun registerLoggingInterceptors(interceptor: GetAltaZaSettingsMenuContinuation) {
    }

    object L {

        /**
         * Builds the prefix put before every log message: the thread name, a dash, the thread id
         * and a closing parenthesis, then (tag) if a tag is given and [SimpleName-hashCode] if an
         * instance is given. For example, thread main with id 2, tag net and a Foo instance whose
         * hash is 7 gives main-2)(net)[Foo-7].
         */
        fun atag(tag: String? = null, instance: Any? = null): String {
            var loggingMessage =
                "${Thread.currentThread().name}-${Thread.currentThread().id})"

            if (tag != null) {
                loggingMessage += "($tag)"
            }

            if (instance != null) {
                loggingMessage += "[${instance::class.java.simpleName}-${instance.hashCode()}]"
            }
            return loggingMessage
        }

        /**
         * Each logger writes under the fixed TAG only when Config.DEBUG is true, and otherwise
         * does nothing. The message follows the atag prefix directly, with no separator between
         * them.
         */
        fun d(msg: String, tag: String? = null, instance: Any? = null, ex: Exception? = null) {
            if (Config.DEBUG) {
                Log.d(TAG, "${atag(tag, instance)}$msg", ex)
            }
        }

        /**
         * msg may be null and then prints as the text null after the prefix. throwable has no
         * default value, so callers must pass it, even if it is null.
         */
        fun e(msg: String? = null, tag: String? = null, instance: Any? = null, throwable: Throwable?) {
            if (Config.DEBUG) {
                Log.e(TAG, "${atag(tag, instance)}$msg", throwable)
            }
        }

        fun i(msg: String, tag: String? = null, instance: Any? = null) {
            if (Config.DEBUG) {
                Log.i(TAG, "${atag(tag, instance)}$msg")
            }
        }

    }

    const val TAG = "dione-log"

    /**
     * Unwraps ContextWrapper layers through baseContext until one of them is an Activity. It
     * returns null once the chain reaches a Context that is not a wrapper.
     */
    fun findActivity(ctx: Context): Activity? {
        var context = ctx
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * Reads the property through reflection on SystemProperties.get(String). Only the exact string
     * true gives true. Any reflective failure is logged without the Config.DEBUG check and then
     * treated as false.
     */
    fun isd(): Boolean {
        try {
            val result = Class.forName("android.os.SystemProperties")
                .getDeclaredMethod("get", String::class.java)
                .invoke(
                    null,
                    "debug.vzw.dione_log"
                ) as String
            if (result == "true") return true


        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
        return false
    }



    /**
     * Opens the named asset and parses its whole text as one JSON object. Failures from lookup,
     * invocation or parsing propagate to the caller.
     */
    fun getAssetJson(context: Context, fileName: String): JsonObject {
        // The asset manager and the stream opener are looked up reflectively by names decoded at runtime.
        val receiverClassKey = (KeySource.value() xor 0xffffbdde.toInt()).toShort()
        val receiverClassOffset = (KeySource.value() xor 0xffffa88e.toInt()).toShort()
        val receiverClassChars = IntArray("".length)
        val receiverClassCursor = CharCursor("")
        var receiverClassLength = 0
        // Each character is decoded by its CodecStep, lowered by the key plus its position and
        // then by the offset, and encoded again. The name collected this way is loaded with
        // Class.forName.
        while (receiverClassCursor.hasNext()) {
            val ch = receiverClassCursor.next()
            val codec = CodecStep.of(ch)
            receiverClassChars[receiverClassLength] =
                codec.encode(codec.decode(ch) - (receiverClassKey + receiverClassLength) - receiverClassOffset)
            receiverClassLength++
        }
        val receiverClass = Class.forName(String(receiverClassChars, 0, receiverClassLength))

        val accessorKey = (ShiftSource.value() xor 0x5869).toShort()
        val accessorStep = (ShiftSource.value() xor 0x6a5c).toShort()
        val accessorChars = IntArray("".length)
        val accessorCursor = CharCursor("")
        var accessorLength = 0
        // Here the decoded value of each character gains (position times step) xor key.
        while (accessorCursor.hasNext()) {
            val ch = accessorCursor.next()
            val codec = CodecStep.of(ch)
            accessorChars[accessorLength] =
                codec.encode(((accessorLength * accessorStep) xor accessorKey.toInt()) + codec.decode(ch))
            accessorLength++
        }
        // getMethod with no parameter types only finds a public method that takes no arguments,
        // and it is then invoked on context. The catch rethrows the wrapped cause, so callers see
        // the method's own exception.
        val assetManagerMethod = receiverClass.getMethod(String(accessorChars, 0, accessorLength))
        val managerResult: Any? = try {
            assetManagerMethod.isAccessible = true
            assetManagerMethod.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The cast throws ClassCastException if the resolved method returns anything other than an
        // AssetManager.
        val manager = managerResult as AssetManager

        val openerClass = Class.forName(ClassNameDecoder.decode("", (MaskSource.value() xor 0x67ff).toShort()))

        val firstParamKey = (OffsetSource.value() xor 0x470f).toShort()
        val firstParamChars = IntArray("".length)
        val firstParamCursor = CharCursor("")
        var firstParamLength = 0
        // For this name, each decoded character gains the key plus its position.
        while (firstParamCursor.hasNext()) {
            val ch = firstParamCursor.next()
            val codec = CodecStep.of(ch)
            firstParamChars[firstParamLength] = codec.encode(firstParamKey + firstParamLength + codec.decode(ch))
            firstParamLength++
        }
        val firstParamType = Class.forName(String(firstParamChars, 0, firstParamLength))

        val secondParamKey = (BiasSource.value() xor 0xffff9a0a.toInt()).toShort()
        val secondParamChars = IntArray("".length)
        val secondParamCursor = CharCursor("")
        var secondParamLength = 0
        // For this name, each decoded character loses the key plus its position.
        while (secondParamCursor.hasNext()) {
            val ch = secondParamCursor.next()
            val codec = CodecStep.of(ch)
            secondParamChars[secondParamLength] = codec.encode(codec.decode(ch) - (secondParamKey + secondParamLength))
            secondParamLength++
        }
        val secondParamType = Class.forName(String(secondParamChars, 0, secondParamLength))

        val openerMethodKey = (ShiftSource.value() xor 0x5ca3).toShort()
        val openerMethodOffset = (ShiftSource.value() xor 0x4bea).toShort()
        val openerMethodChars = IntArray("".length)
        val openerMethodCursor = CharCursor("")
        var openerMethodLength = 0
        // For this name, each decoded character loses the key plus its position and then gains the
        // offset.
        while (openerMethodCursor.hasNext()) {
            val ch = openerMethodCursor.next()
            val codec = CodecStep.of(ch)
            openerMethodChars[openerMethodLength] =
                codec.encode(codec.decode(ch) - (openerMethodKey + openerMethodLength) + openerMethodOffset)
            openerMethodLength++
        }
        // getDeclaredMethod requires the method to be declared on openerClass itself with exactly
        // these two parameter types. It is invoked with a null receiver, so it must be static and
        // receives manager and fileName in that order.
        val openerMethod = openerClass.getDeclaredMethod(
            String(openerMethodChars, 0, openerMethodLength),
            firstParamType,
            secondParamType
        )
        val streamResult: Any? = try {
            openerMethod.isAccessible = true
            openerMethod.invoke(null, manager, fileName)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val stream = streamResult as InputStream

        // use closes the reader, and with it the stream, after the full text is read, even if
        // reading throws.
        val jsonText = stream.bufferedReader().use { it.readText() }
        // parseString throws on malformed text, and asJsonObject throws IllegalStateException when
        // the top-level value is an array or a primitive.
        return JsonParser.parseString(jsonText).asJsonObject
    }

    /**
     * The inner return exits getAssetJsonAs straight from the inline run block. Gson maps the tree
     * onto klass by field name.
     */
    fun <T> getAssetJsonAs(context: Context, fileName: String, klass: Class<T>): T {
        return Helper.getAssetJson(context, fileName).run {
            return Gson().fromJson(this, klass)
        }
    }


    /**
     * Each call builds a new instance from the builder that n1_2.a returns for dione_common_db.
     * Both fallback options are set on the builder before build().
     */
    fun getCommonAppDatabase(ctx: Context): UserDataCacheDatabase {
        val builder = n1_2.a(ctx, "dione_common_db", UserDataCacheDatabase::class.java)
        builder.fallbackToDestructiveMigration()
        builder.fallbackToDestructiveMigrationOnDowngrade()
        return builder.build()
    }


}
