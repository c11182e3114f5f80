/*
 * Resolves two directories from the Context at startup by loading classes and no-argument methods
 * whose names are built at runtime, invoking each on the context, and storing each returned File's
 * absolute path in AppModule.FLAG, then AppModule.APP_PATH. The two lookups share no state, and
 * each must return a File.
 */
package com.pelvatix.vz_crsp_sdk_lib.initializers

import android.content.Context
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeySource
import bootstrap.KeyTable
import bootstrap.MaskSource
import bootstrap.NameDecoder
import bootstrap.SaltSource
import bootstrap.SeedSource
import bootstrap.StringDecoder
import config.AppModule
import androidx.startup.Initializer
import java.io.File
import java.lang.reflect.InvocationTargetException

class PathInitializer : Initializer<Unit> {

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    override fun create(context: Context) {
        // Both directories are resolved reflectively on the context.
        val flagOwner = Class.forName(
            StringDecoder.decode(
                "",
                (SeedSource.value() xor 0xffffa575.toInt()).toShort(),
                (SeedSource.value() xor 0xfffff4dc.toInt()).toShort()
            )
        )
        val flagGetter = flagOwner.getMethod(NameDecoder.unmask("", (MaskSource.value() xor 0x6c3b).toShort()))
        // The getter's own exception is rethrown in place of the reflection wrapper; a wrapper
        // with no cause fails on the non-null assertion instead.
        val flagDir = try {
            flagGetter.isAccessible = true
            flagGetter.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        AppModule.FLAG = (flagDir as File).absolutePath

        val mask = (SaltSource.value() xor 0x4c9).toShort()
        val step = (SaltSource.value() xor 0x7dad).toShort()
        // Sized by the source's character count, but the cursor yields code points, so fewer slots
        // may be filled and index sets the string length below.
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CodecStep.of(codePoint)
            val decoded = codec.decode(codePoint)
            // Key entries cycle by modulo: with four entries, index 5 takes entry 1, xors it with
            // 2*mask + 5*step, then adds the decoded code point.
            codePoints[index] = codec.encode(
                (KeyTable.values[index % KeyTable.values.size] xor (mask + mask + index * step)) + decoded
            )
            index++
        }
        val appPathOwner = Class.forName(String(codePoints, 0, index))
        val appPathGetter = appPathOwner.getMethod(NameDecoder.unscramble("", (KeySource.value() xor 0x468a).toShort()))
        val appPathDir = try {
            appPathGetter.isAccessible = true
            appPathGetter.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        AppModule.APP_PATH = (appPathDir as File).absolutePath
    }

    /**
     * No prerequisites are declared, so no other initializer is required to run first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
