/*
 * Builds an intent from a decoded action and a data URI chosen by the configured API base URL, and
 * attaches one decoded extra. It then passes the intent to a method found by reflection, which is
 * invoked on the context. Each string is produced at runtime by a decoder keyed with a seed value
 * xored against a constant. Exceptions thrown along the way are logged, not propagated.
 */
package com.cybemex.dione

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.EntropySource
import bootstrap.KeyProvider
import bootstrap.KeySchedule
import bootstrap.MaskedText
import bootstrap.NonceSource
import app.reflect.RandomSource
import bootstrap.RuntimeCheck
import app.reflect.SeedGenerator
import app.reflect.StringCodec
import bootstrap.StringDecoder
import bootstrap.TextDecoder
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.Helper
import java.lang.reflect.InvocationTargetException

// Lambda: external intent
private class LaunchExternalIntent(
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        try {
            val action = StringDecoder.decode("", (SeedGenerator.seed() xor 0xfffff2f9.toInt()).toShort())

            // Pick the data URL depending on whether the API base URL contains one of the listed entries
            val baseUrlEntries = listOf(
                StringCodec.decode("", (SeedGenerator.seed() xor 0xffffe6c2.toInt()).toShort()),
                CodecUtil.decode(
                    "",
                    (KeyProvider.seed() xor 0xffffc9cf.toInt()).toShort(),
                    (KeyProvider.seed() xor 0xffff89c2.toInt()).toShort()
                )
            )
            // True when the base URL contains either entry; false selects the second decoder.
            val matchesBaseUrl = baseUrlEntries.any { baseUrl ->
                Config.APIBaseUrl.contains(baseUrl)
            }
            val dataUrl = if (matchesBaseUrl) {
                TextDecoder.decode("", (RandomSource.seed() xor 0x3602).toShort())
            } else {
                MaskedText.decode("", (EntropySource.seed() xor 0xb90).toShort())
            }

            val uri = Uri.parse(dataUrl)
            val intent = Intent(action, uri)
            // Marks the intent to open in a new task, which Android requires when an activity is
            // started from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val extraKey = MaskedText.decodeKey("", (NonceSource.seed() xor 0x32a1).toShort())
            val extraShift = (NonceSource.seed() xor 0x5b47).toShort()
            val extraOffset = (NonceSource.seed() xor 0x77b7).toShort()
            val extraCodePoints = IntArray("".length)
            val extraCursor = CharCursor("")
            var extraLength = 0
            while (extraCursor.hasNext()) {
                val codePoint = extraCursor.next()
                val step = CodecStep.of(codePoint)
                // Each code point c at index i becomes c - (extraShift + i) - extraOffset, applied
                // through CodecStep's value mapping; for example shift 3, offset 2, index 1 and
                // value 100 give 94.
                extraCodePoints[extraLength] =
                    step.fromValue(step.toValue(codePoint) - (extraShift + extraLength) - extraOffset)
                extraLength++
            }
            // Only the first extraLength slots are used.
            val extraValue = String(extraCodePoints, 0, extraLength)

            intent.putExtra(extraKey, extraValue)

            RuntimeCheck.verify()

            val classKey = (KeySchedule.seed() xor 0x2d37).toShort()
            val classStep = (KeySchedule.seed() xor 0x903).toShort()
            val classCodePoints = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val codePoint = classCursor.next()
                val step = CodecStep.of(codePoint)
                classCodePoints[classLength] =
                    step.fromValue(((classLength * classStep) xor classKey.toInt()) + step.toValue(codePoint))
                classLength++
            }
            val targetClassName = String(classCodePoints, 0, classLength)
            // Throws ClassNotFoundException if no such class can be loaded; the outer catch logs
            // it.
            val targetClass = Class.forName(targetClassName)

            val parameterKey = (KeySchedule.seed() xor 0x1cf2).toShort()
            val parameterCodePoints = IntArray("".length)
            val parameterCursor = CharCursor("")
            var parameterLength = 0
            while (parameterCursor.hasNext()) {
                val codePoint = parameterCursor.next()
                val step = CodecStep.of(codePoint)
                val value = step.toValue(codePoint)
                // Adds keyTable[i mod its size] xor (2 * parameterKey + i), so the table repeats
                // for inputs longer than it.
                parameterCodePoints[parameterLength] = step.fromValue(
                    (StringCodec.keyTable[parameterLength % StringCodec.keyTable.size].toInt() xor
                        (parameterKey + parameterKey + parameterLength)) + value
                )
                parameterLength++
            }
            val parameterClassName = String(parameterCodePoints, 0, parameterLength)
            val parameterClass = Class.forName(parameterClassName)

            val methodKey = (NonceSource.seed() xor 0x5688).toShort()
            val methodCodePoints = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val codePoint = methodCursor.next()
                val step = CodecStep.of(codePoint)
                // Shifts each value by methodKey + i.
                methodCodePoints[methodLength] = step.fromValue(methodKey + methodLength + step.toValue(codePoint))
                methodLength++
            }
            val methodName = String(methodCodePoints, 0, methodLength)

            // getMethod finds only public methods, inherited ones included, that take one
            // parameter of that class.
            val method = targetClass.getMethod(methodName, parameterClass)
            // Invoke on the context with the intent, rethrowing what the invoked method threw
            try {
                method.isAccessible = true
                // The context is the receiver, so it must be an instance of targetClass, or invoke
                // throws IllegalArgumentException.
                method.invoke(context, intent)
            } catch (e: InvocationTargetException) {
                // Rethrows the underlying cause instead of the reflection wrapper so the log shows
                // it; a cause that is an Error escapes the outer catch.
                throw e.cause!!
            }
        } catch (e: Exception) {
            Helper.L.e(
                StringCodec.decodeMessage("", (KeySchedule.seed() xor 0x289f).toShort()),
                throwable = e
            )
        }
    }
}
