/*
 * Builds an Intent and starts it inside a chooser made by Intent.createChooser. Its action, extra
 * name, type and chooser title are each rebuilt at run time by loops that shift character codes by
 * keys from SeedGenerator, KeyProviderZd and KeyProviderUd. The attached text joins a decoded
 * prefix, the first state, a decoded separator and the second state. The chooser is launched by
 * resolving a class, a parameter type and a method name through NameDecoder and StringDecoder2,
 * then calling that method on the context by reflection.
 */
package com.cybemex.dione

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.KeyProviderUd
import app.reflect.KeyProviderZd
import bootstrap.NameDecoder
import app.reflect.RandomSource
import app.reflect.SeedGenerator
import app.reflect.StringDecoder2
import app.reflect.TaskRegistry
import java.lang.reflect.InvocationTargetException
import app.dashboard.util.CommonUtils

/**
 * firstValue and secondValue are read only when the action runs, never when it is created.
 */
class ShareChooserAction(private val context: Context, private val firstValue: State<Int>, private val secondValue: State<Any?>) : Function0<Unit> {
    fun launchShareChooser(){
        val intent = Intent()
        val firstState = firstValue
        val secondState = secondValue

        // Each loop below decodes an obfuscated string character by character
        val actionKey = (SeedGenerator.genInt() xor 0xffff9896.toInt()).toShort()
        // Each buffer is sized to its source length because every iteration writes exactly one
        // code; the length counter ends equal to that size.
        val actionChars = IntArray("".length)
        val actionCursor = CharCursor("")
        var actionLength = 0
        while (actionCursor.hasNext()) {
            val ch = actionCursor.next()
            val step = CodecStep.forChar(ch)
            // For example, with key k, a character of code c at index 2 becomes fromCode(k + 2 +
            // c).
            actionChars[actionLength] = step.fromCode(actionKey + actionLength + step.toCode(ch))
            actionLength++
        }
        // String(IntArray, offset, count) reads the entries as Unicode code points.
        intent.action = String(actionChars, 0, actionLength)

        // toString turns a null second value into the text null.
        val firstText = firstState.value.toString()
        val secondText = secondState.value.toString()
        // The prefix comes from StringDecoder2.decodeOffset, keyed by KeyProviderUd.
        val prefix = StringDecoder2.decodeOffset("", (KeyProviderUd.key() xor 0xffffc009.toInt()).toShort())
        // The separator loop subtracts key1 plus the index and adds key2, so the net shift is key2
        // minus key1 minus the index.
        val separatorKey1 = (KeyProviderZd.key() xor 0x6e3d).toShort()
        val separatorKey2 = (KeyProviderZd.key() xor 0x6361).toShort()
        val separatorChars = IntArray("".length)
        val separatorCursor = CharCursor("")
        var separatorLength = 0
        while (separatorCursor.hasNext()) {
            val ch = separatorCursor.next()
            val step = CodecStep.forChar(ch)
            separatorChars[separatorLength] = step.fromCode(step.toCode(ch) - (separatorKey1 + separatorLength) + separatorKey2)
            separatorLength++
        }
        // The text order is prefix, first value, separator, second value, joined by
        // CommonUtils.concat4.
        val str2 = CommonUtils.concat4(prefix, firstText, String(separatorChars, 0, separatorLength), secondText)

        // Here each code is shifted up by both keys plus its index.
        val extraKey1 = (KeyProviderZd.key() xor 0x47d7).toShort()
        val extraKey2 = (KeyProviderZd.key() xor 0x451a).toShort()
        val extraChars = IntArray("".length)
        val extraCursor = CharCursor("")
        var extraLength = 0
        while (extraCursor.hasNext()) {
            val ch = extraCursor.next()
            val step = CodecStep.forChar(ch)
            extraChars[extraLength] = step.fromCode(extraKey1 + extraLength + step.toCode(ch) + extraKey2)
            extraLength++
        }
        // The decoded name labels the extra that carries the joined text.
        intent.putExtra(String(extraChars, 0, extraLength), str2)

        // The type loop subtracts (index times typeKey2) XOR typeKey1, so at index 0 the shift is
        // typeKey1 alone.
        val typeKey1 = (KeyProviderUd.key() xor 0xffff8270.toInt()).toShort()
        val typeKey2 = (KeyProviderUd.key() xor 0xffff8408.toInt()).toShort()
        val typeChars = IntArray("".length)
        val typeCursor = CharCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val ch = typeCursor.next()
            val step = CodecStep.forChar(ch)
            typeChars[typeLength] = step.fromCode(step.toCode(ch) - ((typeLength * typeKey2) xor typeKey1.toInt()))
            typeLength++
        }
        intent.type = String(typeChars, 0, typeLength)

        // The title loop reads StringDecoder2.keyTable at index modulo its size, so index 3 uses
        // keyTable[3 % size]. It XORs that entry with index times titleKey2 plus titleKey1 and
        // subtracts the result. keyTable must be non-empty whenever this source has characters, or
        // the modulo divides by zero.
        val titleKey1 = (KeyProviderZd.key() xor 0x392c).toShort()
        val titleKey2 = (KeyProviderZd.key() xor 0x18f4).toShort()
        val titleChars = IntArray("".length)
        val titleCursor = CharCursor("")
        var titleLength = 0
        while (titleCursor.hasNext()) {
            val ch = titleCursor.next()
            val step = CodecStep.forChar(ch)
            titleChars[titleLength] = step.fromCode(step.toCode(ch) - (StringDecoder2.keyTable[titleLength % StringDecoder2.keyTable.size].toInt() xor (titleLength * titleKey2 + titleKey1)))
            titleLength++
        }
        // The chooser wraps the built intent and carries the decoded title.
        val createChooser = Intent.createChooser(intent, String(titleChars, 0, titleLength))

        // Starts the chooser through a reflectively resolved method on the context
        val context = this.context
        TaskRegistry.refresh()
        // The class name and the single parameter type name are decoded at call time;
        // Class.forName throws ClassNotFoundException if either does not resolve.
        val contextClass = Class.forName(NameDecoder.decodeSimple("", (KeyProviderZd.key() xor 0xdfb).toShort()))
        val parameterTypes = arrayOf<Class<*>>(Class.forName(StringDecoder2.decodeKeyed("", (RandomSource.lazyInt() xor 0x5b39).toShort())))
        val arguments = arrayOf<Any?>(createChooser)
        // getMethod matches only public methods, including inherited ones, with the decoded name
        // and that one parameter type; if none match it throws NoSuchMethodException.
        val method = contextClass.getMethod(NameDecoder.decodePair("", (KeyProviderZd.key() xor 0x6cbe).toShort(), (KeyProviderZd.key() xor 0x14fa).toShort()), *parameterTypes)
        try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the exception the invoked method itself raised instead of the reflection
            // wrapper.
            throw e.cause!!
        }
    }
    /**
     * Lets the class be passed wherever a no-argument callback is expected.
     */
    override fun invoke(){launchShareChooser()}
}
