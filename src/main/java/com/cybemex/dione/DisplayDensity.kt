/*
 * Converts a dp length to whole pixels using the display density of the Resources obtained from a
 * context. The Resources getter is found by reflection. Its class name and method name are rebuilt
 * one character at a time from codes read through CharCursor, shifted by keys from SeedGenerator
 * and MersenneTwister. The rebuilt getter is then invoked on the context.
 */
package com.cybemex.dione

import android.content.Context
import android.content.res.Resources
import java.lang.reflect.InvocationTargetException
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.MersenneTwister
import app.reflect.SeedGenerator

object DisplayDensity {

    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int {
        // Resources are read through reflection; class and method names are decoded at runtime
        val classKey = (SeedGenerator.key() xor 0xffffb38b.toInt()).toShort()
        val classChars = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val code = classCursor.next()
            val step = CodecStep.of(code)
            // Each decoded code is shifted back by the key plus its own index, so equal input
            // codes at different positions give different characters.
            classChars[classLength] = step.encode(step.decode(code) - (classKey + classLength))
            classLength++
        }
        // Class.forName throws ClassNotFoundException if the rebuilt name does not resolve, and
        // nothing here catches it.
        val clazz = Class.forName(String(classChars, 0, classLength))
        val paramTypes = arrayOf<Class<*>>()              // no-arg
        val args = arrayOf<Any?>()

        val methodKey = (MersenneTwister.key() xor 0x56cf).toShort()
        val methodOffset = (MersenneTwister.key() xor 0x62ac).toShort()
        val methodChars = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val code = methodCursor.next()
            val step = CodecStep.of(code)
            // The method name uses the same per-index shift plus a second offset taken from
            // another MersenneTwister.key() call.
            methodChars[methodLength] = step.encode(step.decode(code) - (methodKey + methodLength) + methodOffset)
            methodLength++
        }
        // getMethod finds only public methods, here with no parameters, and throws
        // NoSuchMethodException if none matches.
        val method = clazz.getMethod(String(methodChars, 0, methodLength), *paramTypes)

        val resources = try {
            method.isAccessible = true
            method.invoke(context, *args)
        } catch (e: InvocationTargetException) {
            // This unwraps reflection's InvocationTargetException, so the caller sees the
            // exception that the invoked method itself threw.
            throw e.cause!!
        } as Resources

        // The value is scaled by densityDpi over the 160 dpi baseline and truncated toward zero.
        // At 480 dpi, 10 dp gives 480/160*10 = 30 px. At 420 dpi, 3 dp gives 7.875, which becomes
        // 7.
        return (resources.displayMetrics.densityDpi.toFloat() / 160 * dp).toInt()
    }
}
