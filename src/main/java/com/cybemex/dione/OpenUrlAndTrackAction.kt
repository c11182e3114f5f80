/*
 * Handles a tap by clearing the model's status message, building an Intent from strings decoded at
 * runtime, passing it to a method found by reflection on the context, and reporting a tap event
 * with eventValue. Order matters: the first reflective call yields the String used as the Uri's
 * scheme-specific part, the Uri and a decoded action make the Intent, and that Intent is the only
 * argument to the second reflective call. An exception from either reflected method propagates, so
 * the tap report is skipped.
 */
package com.cybemex.dione

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.KeyMixer
import bootstrap.KeySchedule
import bootstrap.KeyStream
import bootstrap.KeyTable
import app.reflect.PcgRandom
import app.reflect.RandomSource
import app.reflect.SeedGenerator
import bootstrap.StringCodec
import bootstrap.StringDecoder
import app.reflect.TaskRegistry
import com.cybemex.dione.vds.utils.VDSEvents
import java.lang.reflect.InvocationTargetException

class OpenUrlAndTrackAction(
    private val model: SetupViewModel,
    private val context: Context,
    private val eventValue: String,
) : Function0<Unit> {
  override fun invoke() {
                // Cleared first, so an earlier message is gone even if a later step throws.
                model.statusMessage.value = ""

                // Class and member names are decoded at runtime and resolved through reflection.
                val classKey = (SeedGenerator.key() xor 0xffffa269.toInt()).toShort()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val step = CodecStep.of(ch)
                    // Each code is shifted by the key XORed with its position, so one character
                    // decodes differently at different indices; classLength counts filled slots
                    // and bounds the String built below.
                    classCodes[classLength] = step.fromCode((classKey.toInt() xor classLength) + step.toCode(ch))
                    classLength++
                }
                // Class.forName throws ClassNotFoundException if the decoded name matches no
                // class, ending invoke before anything is sent.
                val contextClass = Class.forName(String(classCodes, 0, classLength))

                val getterKey = (RandomSource.key() xor 0x4a10).toShort()
                val getterCodes = IntArray("".length)
                val getterCursor = CharCursor("")
                var getterLength = 0
                while (getterCursor.hasNext()) {
                    val ch = getterCursor.next()
                    val step = CodecStep.of(ch)
                    // Unlike the class-name loop, this one subtracts the position-mixed key.
                    getterCodes[getterLength] = step.fromCode(step.toCode(ch) - (getterKey.toInt() xor getterLength))
                    getterLength++
                }
                // An empty parameter list means only a public no-argument method matches;
                // otherwise getMethod throws NoSuchMethodException.
                val getter = contextClass.getMethod(String(getterCodes, 0, getterLength), *arrayOf<Class<*>>())
                val result: Any? = try {
                    getter.isAccessible = true
                    getter.invoke(context, *arrayOf<Any>())
                } catch (e: InvocationTargetException) {
                    // Unwraps the reflection wrapper so callers see the exception the method
                    // itself threw.
                    throw e.cause!!
                }
                // A non-String result fails this cast with ClassCastException.
                val schemeSpecificPart = result as String?

                val uri = Uri.fromParts(
                    StringDecoder.decode("", (PcgRandom.key() xor 0xffffa69a.toInt()).toShort()),
                    schemeSpecificPart,
                    null
                )
                // Decoded with two keys from the same source, each XORed with a different
                // constant.
                val action = CodecUtil.decode(
                    "",
                    (RandomSource.key() xor 0x5ef9).toShort(),
                    (RandomSource.key() xor 0x34cb).toShort()
                )
                val intent = Intent(action, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                TaskRegistry.refresh()

                val receiverClass = Class.forName(
                    BootstrapUtils.decode(
                        "",
                        (KeySchedule.key() xor 0x501e).toShort(),
                        (KeySchedule.key() xor 0x7c1a).toShort()
                    )
                )
                val paramKey = (KeySchedule.key() xor 0x59d0).toShort()
                val paramCodes = IntArray("".length)
                val paramCursor = CharCursor("")
                var paramLength = 0
                while (paramCursor.hasNext()) {
                    val ch = paramCursor.next()
                    val step = CodecStep.of(ch)
                    val code = step.toCode(ch)
                    // Here each position also mixes in a KeyTable entry, cycling through the table
                    // by taking the index modulo its size.
                    paramCodes[paramLength] = step.fromCode(
                        (KeyTable.values[paramLength % KeyTable.values.size].toInt() xor (paramKey + paramKey + paramLength)) + code
                    )
                    paramLength++
                }
                val paramType = Class.forName(String(paramCodes, 0, paramLength))

                val invokeKey = (KeyStream.key() xor 0x6a51).toShort()
                val invokeCodes = IntArray("".length)
                val invokeCursor = CharCursor("")
                var invokeLength = 0
                while (invokeCursor.hasNext()) {
                    val ch = invokeCursor.next()
                    val step = CodecStep.of(ch)
                    invokeCodes[invokeLength] = step.fromCode(invokeKey + invokeLength + step.toCode(ch))
                    invokeLength++
                }
                // Matches a public method taking exactly one argument of paramType, which receives
                // the intent below.
                val invokeMethod = receiverClass.getMethod(String(invokeCodes, 0, invokeLength), paramType)
                try {
                    invokeMethod.isAccessible = true
                    // Invoked on context although looked up on receiverClass, so context must be
                    // an instance of that class or invoke throws IllegalArgumentException.
                    invokeMethod.invoke(context, intent)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }

                val eventKey = (RandomSource.key() xor 0x18d3).toShort()
                val eventCodes = IntArray("".length)
                val eventCursor = CharCursor("")
                var eventLength = 0
                while (eventCursor.hasNext()) {
                    val ch = eventCursor.next()
                    val step = CodecStep.of(ch)
                    // Subtracts the key plus the index from each code.
                    eventCodes[eventLength] = step.fromCode(step.toCode(ch) - (eventKey + eventLength))
                    eventLength++
                }
                // The decoded key is the only entry and carries eventValue to the tap report.
                val params = hashMapOf(String(eventCodes, 0, eventLength) to eventValue)
                VDSEvents.onTap(
                    StringCodec.decode("", (KeyMixer.key() xor 0x7cc6).toShort(), (KeyMixer.key() xor 0x454e).toShort()),
                    params
                )
            
  }
}
