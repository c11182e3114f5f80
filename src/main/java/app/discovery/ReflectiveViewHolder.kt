/*
 * Creates a row holder for a device-group list from its binding's root view and, during
 * construction, makes three reflective calls on the adapter's context. Class and method names are
 * produced at run time by StringDecoder, ReflectBridge, CipherTable or a per-character loop over
 * CharCursor and CodecStep, keyed by values from SeedGenerator, SeedSource and KeySource XORed
 * with constants. Any failure, whether a missing class or method, a wrong cast or an exception
 * inside the invoked method, propagates out of the constructor.
 */
package app.discovery

import android.content.res.Resources
import app.binding.AdapterDeviceGroupListItemBinding
import app.build.BaseViewHolder
import app.reflect.CharCursor
import bootstrap.CipherTable
import app.reflect.CodecStep
import bootstrap.KeySource
import app.reflect.ReflectBridge
import app.reflect.SeedGenerator
import bootstrap.SeedSource
import bootstrap.StringDecoder
import com.pelvatix.homeapp.R
import java.lang.reflect.InvocationTargetException

class ReflectiveViewHolder(
    val presenter: EquipmentListAdapter,
    val config: AdapterDeviceGroupListItemBinding
) : BaseViewHolder(config.rootView) {

    init {
        // Each block resolves a class and method from encoded names, invokes it on the
        // adapter's context and reads a dimension from the returned Resources.
        val context = presenter.context
        val firstClass = Class.forName(
            StringDecoder.decode(
                "",
                (SeedGenerator.seed() xor 0xffffb989.toInt()).toShort(),
                (SeedGenerator.seed() xor 0xffff8e99.toInt()).toShort()
            )
        )
        val firstShift = (SeedSource.seed() xor 0x6e22).toShort()
        val firstOffset = (SeedSource.seed() xor 0x5a12).toShort()
        val firstCodes = IntArray("".length)
        val firstCursor = CharCursor("")
        var firstIndex = 0
        // Builds the method name one character at a time: each output code is the character's code
        // plus the shift, the offset and its position, mapped back through the same CodecStep.
        while (firstCursor.hasNext()) {
            val ch = firstCursor.next()
            val step = CodecStep.forChar(ch)
            firstCodes[firstIndex] = step.charOf(firstShift + firstIndex + step.codeOf(ch) + firstOffset)
            firstIndex++
        }
        // getMethod without parameter types finds only a public method that takes no arguments, so
        // the built name must match one on the resolved class.
        val firstMethod = firstClass.getMethod(String(firstCodes, 0, firstIndex))
        val firstResult = try {
            firstMethod.isAccessible = true
            // invoke wraps whatever the target throws; rethrowing the cause surfaces the original
            // exception to the caller rather than the reflection wrapper.
            firstMethod.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (firstResult as Resources).getDimension(R.dimen.dimen_16)

        val secondClass = Class.forName(
            ReflectBridge.decodeString(
                "",
                (KeySource.seed() xor 0x123e).toShort(),
                (KeySource.seed() xor 0x2f25).toShort()
            )
        )
        val secondShift = (SeedGenerator.seed() xor 0xffff8b02.toInt()).toShort()
        val secondFactor = (SeedGenerator.seed() xor 0xffff8916.toInt()).toShort()
        val secondCodes = IntArray("".length)
        val secondCursor = CharCursor("")
        var secondIndex = 0
        while (secondCursor.hasNext()) {
            val ch = secondCursor.next()
            val step = CodecStep.forChar(ch)
            // Unlike the first loop, this subtracts a key from CipherTable.KEYS, cycling by
            // position modulo the table size, XORed with position times the factor plus the shift.
            secondCodes[secondIndex] = step.charOf(
                step.codeOf(ch) - (CipherTable.KEYS[secondIndex % CipherTable.KEYS.size] xor (secondIndex * secondFactor + secondShift))
            )
            secondIndex++
        }
        val secondMethod = secondClass.getMethod(String(secondCodes, 0, secondIndex))
        val secondResult = try {
            secondMethod.isAccessible = true
            secondMethod.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (secondResult as Resources).getDimension(R.dimen.dimen_16)

        val thirdShift = (SeedGenerator.seed() xor 0xfffffbbc.toInt()).toShort()
        val thirdCodes = IntArray("".length)
        val thirdCursor = CharCursor("")
        var thirdIndex = 0
        while (thirdCursor.hasNext()) {
            val ch = thirdCursor.next()
            val step = CodecStep.forChar(ch)
            // The shift is added twice, followed by the position and the character's code.
            thirdCodes[thirdIndex] = step.charOf(thirdShift + thirdShift + thirdIndex + step.codeOf(ch))
            thirdIndex++
        }
        // Here the loop output names the class and CipherTable.decode supplies the method name,
        // the reverse of the first two blocks.
        val thirdClass = Class.forName(String(thirdCodes, 0, thirdIndex))
        val thirdMethod = thirdClass.getMethod(
            CipherTable.decode("", (SeedGenerator.seed() xor 0xffffaf98.toInt()).toShort())
        )
        val thirdResult = try {
            thirdMethod.isAccessible = true
            thirdMethod.invoke(context)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        (thirdResult as Resources).getDimension(R.dimen.dimen_16)
    }
}
