/*
 * Callback that uses reflection to read a String from a no-argument method on the stored Context,
 * builds a Uri from a decoded scheme and that String, wraps the Uri in an Intent with a decoded
 * action, and passes the Intent to a decoded one-parameter method on the same Context. Every class
 * name, method name, scheme and action is produced at run time by keyed decoding. Each key is a
 * MainKey, AltKey or ExtraKey value XORed with a fixed constant. Errors thrown inside reflected
 * calls are unwrapped and rethrown as their cause.
 */
package com.cybemex.dione

import android.content.Context
import android.content.Intent
import android.net.Uri
import bootstrap.AltKey
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.DecoderSetup
import bootstrap.ExtraKey
import bootstrap.MainKey
import bootstrap.MixedDecoder
import bootstrap.PairDecoder
import bootstrap.SingleDecoder
import java.lang.reflect.InvocationTargetException

class OpenAppSettingsLambda(private val context: Context) : () -> Unit {
    override fun invoke() {
        val context = this.context

        // Decode the class name
        val firstKey = (MainKey.get() xor 0x474).toShort()
        val secondKey = (MainKey.get() xor 0x5c90).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasMore()) {
            val ch = classCursor.next()
            val codec = CodecStep.forChar(ch)
            // The code at position i is fromValue(firstKey + i + toValue(ch) + secondKey), so the
            // same input character decodes to a different code at each position.
            classCodes[classLength] = codec.fromValue(firstKey + classLength + codec.toValue(ch) + secondKey)
            classLength++
        }
        val targetClass = Class.forName(String(classCodes, 0, classLength))
        val noTypes = arrayOf<Class<*>>()
        val noArgs = arrayOf<Any?>()

        // Decode the method name
        val thirdKey = (MainKey.get() xor 0x3e6f).toShort()
        val fourthKey = (MainKey.get() xor 0x7303).toShort()
        val methodCodes = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodLength = 0
        while (methodCursor.hasMore()) {
            val ch = methodCursor.next()
            val codec = CodecStep.forChar(ch)
            // Unlike the class-name step, this subtracts: the code is toValue(ch) minus ((i *
            // fourthKey) xor thirdKey), so both keys and the position shape each character.
            methodCodes[methodLength] = codec.fromValue(codec.toValue(ch) - ((methodLength * fourthKey) xor thirdKey.toInt()))
            methodLength++
        }
        // getMethod with an empty type array finds only a public method with no parameters,
        // inherited ones included; if no such method exists, it throws NoSuchMethodException.
        val getter = targetClass.getMethod(String(methodCodes, 0, methodLength), *noTypes)

        val result: Any?
        try {
            getter.isAccessible = true
            result = getter.invoke(context, *noArgs)
        } catch (e: InvocationTargetException) {
            // InvocationTargetException only wraps what the target method threw, so rethrowing its
            // cause gives the caller the real error instead of the reflection wrapper.
            throw e.cause!!
        }

        // A null result is allowed here and is passed on as the Uri's scheme-specific part; a
        // result that is not a String fails this cast.
        val schemePart = result as String?
        val uri = Uri.fromParts(
            PairDecoder.decode("", (AltKey.get() xor 0x68d).toShort(), (AltKey.get() xor 0x5fa).toShort()),
            schemePart,
            null
        )

        // Decode the intent action
        val actionKey = (MainKey.get() xor 0x384c).toShort()
        val actionCodes = IntArray("".length)
        val actionCursor = CharCursor("")
        var actionLength = 0
        while (actionCursor.hasMore()) {
            val ch = actionCursor.next()
            val codec = CodecStep.forChar(ch)
            // The code at position i is fromValue(2 * actionKey + i + toValue(ch)), which uses
            // only a single key.
            actionCodes[actionLength] = codec.fromValue(actionKey + actionKey + actionLength + codec.toValue(ch))
            actionLength++
        }
        val action = String(actionCodes, 0, actionLength)

        val intent = Intent(action, uri)
        intent.addFlags(268435456)
        val receiver = this.context
        // The decoder setup is readied before SingleDecoder and MixedDecoder produce the receiver
        // class, parameter type and method name.
        DecoderSetup.ensureReady()
        val receiverClass = Class.forName(SingleDecoder.decode("", (ExtraKey.get() xor -0x1bde).toShort()))
        val receiverTypes = arrayOf<Class<*>>(
            Class.forName(
                MixedDecoder.decodeWithPair(
                    "",
                    (MainKey.get() xor 0x6f8b).toShort(),
                    (MainKey.get() xor 0x1bb7).toShort()
                )
            )
        )
        val receiverArgs = arrayOf<Any?>(intent)
        // The method is looked up by its decoded name with exactly the one parameter type decoded
        // above, and is invoked on the same context with the intent as its only argument.
        val receiverMethod = receiverClass.getMethod(
            MixedDecoder.decodeWithKey("", (AltKey.get() xor 0x571f).toShort()),
            *receiverTypes
        )

        try {
            receiverMethod.isAccessible = true
            receiverMethod.invoke(receiver, *receiverArgs)
        } catch (e: InvocationTargetException) {
            // As with the getter call, the target's own exception is rethrown in place of the
            // reflection wrapper.
            throw e.cause!!
        }
    }


}
