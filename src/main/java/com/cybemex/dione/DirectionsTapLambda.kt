/*
 * Handles a tap in three steps. It reads a string from the context through a reflected no-argument
 * getter and wraps it in an opaque URI with a decoded scheme. It then starts an intent with a
 * decoded action by calling a reflected one-argument method on the same context. Class names,
 * method names, the action, the property key and the event name are each rebuilt at run time,
 * either by a decoder call or by a loop that shifts each character by a key. The tap is reported
 * to VDSEvents only after the start call returns.
 */
package com.cybemex.dione

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.reflect.AppInitializer
import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import bootstrap.CodecAlgorithm
import bootstrap.CodecChoice
import app.reflect.CodecStep
import bootstrap.EfficientDecoder
import bootstrap.KeyProvider
import bootstrap.PairKeyDecoder
import app.reflect.ReflectionHelper
import app.reflect.ReflectionHelper2
import app.reflect.SeedGenerator
import app.reflect.StringDecoder2
import com.cybemex.dione.vds.utils.VDSEvents
import java.lang.reflect.InvocationTargetException

// Builds an intent from a value read off the context, starts it through reflection and reports the tap
class DirectionsTapLambda(
    private val context: Context,
    private val tapLabel: String
) : () -> Unit {
    override fun invoke() {
        val contextClass = Class.forName(ReflectionHelper.decodeString("", (CodecAlgorithm.nextInt() xor 0x37c9).toShort()))
        // Each key is cut to a signed 16-bit value by toShort, so it can be negative when added to
        // an Int.
        val getterKey = (EfficientDecoder.thisClass() xor 0x2434).toShort()
        val getterChars = IntArray("".length)
        val getterCursor = CharCursor("")
        var getterLength = 0
        while (getterCursor.hasNext()) {
            val code = getterCursor.next()
            val step = CodecStep.of(code)
            // Each character is shifted up by the key plus its position. With a key of 5, the
            // character at index 2 moves up by 7.
            getterChars[getterLength] = step.encode(getterKey + getterLength + step.decode(code))
            getterLength++
        }
        // getMethod finds only public methods, here one with no parameters.
        val getter = contextClass.getMethod(String(getterChars, 0, getterLength))
        val result = try {
            getter.isAccessible = true
            getter.invoke(context)
        } catch (e: InvocationTargetException) {
            // The getter's own exception is rethrown instead of the reflection wrapper; a null
            // cause makes the !! throw NullPointerException.
            throw e.cause!!
        }
        // This cast fails if the getter returns null or something other than a String.
        val currentMode = result as String

        // fromParts builds an opaque URI with the read value as its scheme-specific part and no
        // fragment.
        val navUri = Uri.fromParts(StringDecoder2.decodeOffset("", (CodecChoice.decode() xor 0x1e5a).toShort()), currentMode, null)
        val actionKey = (KeyProvider.next() xor 0xbb7a).toShort()
        val actionOffset = (KeyProvider.next() xor 0xa5f2).toShort()
        val actionChars = IntArray("".length)
        val actionCursor = CharCursor("")
        var actionLength = 0
        while (actionCursor.hasNext()) {
            val code = actionCursor.next()
            val step = CodecStep.of(code)
            // Each character is shifted down by the key plus its position, then up by the offset.
            // With key 10, offset 3 and index 4, the net shift is down by 11.
            actionChars[actionLength] = step.encode(step.decode(code) - (actionKey + actionLength) + actionOffset)
            actionLength++
        }
        val navIntent = Intent(String(actionChars, 0, actionLength), navUri)
        // The new-task flag lets the intent be started from a context that is not an activity.
        navIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        AppInitializer.initialize()
        val launcherClass = Class.forName(
            BootstrapUtils.decodeString("", (CodecAlgorithm.nextInt() xor 0xd81).toShort(), (CodecAlgorithm.nextInt() xor 0x765b).toShort())
        )
        val typeKey = (CodecChoice.decode() xor 0x4d36).toShort()
        val typeStep = (CodecChoice.decode() xor 0x2674).toShort()
        val typeChars = IntArray("".length)
        val typeCursor = CharCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val code = typeCursor.next()
            val step = CodecStep.of(code)
            // The shift is the position times the step, XORed with the key. With index 3, step 2
            // and key 1, the shift is 6 xor 1, which is 7.
            typeChars[typeLength] = step.encode(step.decode(code) - (typeLength * typeStep xor typeKey.toInt()))
            typeLength++
        }
        val parameterType = Class.forName(String(typeChars, 0, typeLength))
        val starter = launcherClass.getMethod(
            PairKeyDecoder.decode("", (CodecChoice.decode() xor 0x4903).toShort(), (CodecChoice.decode() xor 0x4cb7).toShort()),
            parameterType
        )
        try {
            starter.isAccessible = true
            // The context must be an instance of the looked-up launcher class, otherwise invoke
            // throws IllegalArgumentException.
            starter.invoke(context, navIntent)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }

        val properties = hashMapOf(
            ReflectionHelper2.decodeShifted("", (EfficientDecoder.thisClass() xor 0x7599).toShort()) to tapLabel
        )

        val eventKey = (SeedGenerator.getSeedInt() xor 0xd4bc).toShort()
        val eventChars = IntArray("".length)
        val eventCursor = CharCursor("")
        var eventLength = 0
        while (eventCursor.hasNext()) {
            val code = eventCursor.next()
            val step = CodecStep.of(code)
            // The shift is twice the key plus the position. With key 4 at index 1, that is 9.
            eventChars[eventLength] = step.encode(step.decode(code) - (eventKey + eventKey + eventLength))
            eventLength++
        }
        // If the start call threw, this line is never reached and no tap is reported.
        VDSEvents.onTap(String(eventChars, 0, eventLength), properties)
    }
}
