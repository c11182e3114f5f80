/*
 * Splits an encoded string into a payload and a 24-character tag, Base64-decodes both, and passes
 * them to a native decrypt function, returning the result as UTF-8 text. When the class is loaded,
 * the companion initialiser runs once, before any instance exists. It decodes a string argument, a
 * class name and a method name from encoded literals using seed values. It then finds that static
 * method by reflection and calls it with the argument.
 */
package com.pelvatix.vzkeydataprotection

import app.reflect.CharCursor
import bootstrap.ClassKeyProvider
import app.reflect.CodecStep
import app.reflect.CodecUtil
import app.reflect.MersenneTwister
import bootstrap.MethodKeyProvider
import app.reflect.ReflectionHelper
import app.reflect.SeedGenerator
import java.lang.reflect.InvocationTargetException
import java.util.Base64
import kotlin.text.Charsets

class VzKeyDataProtection {

    fun decryptString(dataToDecrypt: String): String {
        // The last 24 characters hold the tag, the rest is the payload
        val encryptedString = Base64.getMimeDecoder().decode(dataToDecrypt.take(dataToDecrypt.length - 24))
        val authTag = Base64.getMimeDecoder().decode(dataToDecrypt.takeLast(24))
        // The native function receives the decoded payload and tag, and its output bytes are read
        // as UTF-8.
        val strData = decrypt(encryptedString, authTag)
        return String(strData, Charsets.UTF_8)
    }

    external fun decrypt(data: ByteArray, tag: ByteArray): ByteArray

    companion object {
        init {
            // Both seeds come from the same SeedGenerator value, XORed with different constants
            // and cut to 16 bits.
            val SEED_INT = (SeedGenerator.getSeedInt() xor 0xffffc481.toInt()).toShort()
            val SECOND_SEED_GENERATED_HERE = (SeedGenerator.getSeedInt() xor 0xffffb6dd.toInt()).toShort()
            val encodedArgument = "]bHUPeLRPdRQcfdj\\[mcjj"
            val argumentCodes = IntArray(encodedArgument.length)
            val argumentCursor = CharCursor(encodedArgument)
            var argumentIndex = 0
            // Each character code is shifted back by the first seed plus its position and by the
            // second seed. The decoded text therefore depends on both seeds and on character
            // order.
            while (argumentCursor.hasNext()) {
                val ch = argumentCursor.nextChar()
                val step = CodecStep.forChar(ch)
                argumentCodes[argumentIndex] =
                    step.fromCode(step.toCode(ch) - (SEED_INT + argumentIndex) - SECOND_SEED_GENERATED_HERE)
                argumentIndex++
            }
            val encKey = String(argumentCodes, 0, argumentIndex)

            val className = CodecUtil.decodeString(
                "b<Kk_",
                (ClassKeyProvider.getKey() xor 0x7a3f).toShort(),
                (ClassKeyProvider.getKey() xor 0x28b7).toShort()
            )
            // If the decoded name matches no class, Class.forName throws ClassNotFoundException,
            // and class initialisation fails.
            val clazz = Class.forName(className)

            // The parameter type list has one entry, and args matches it with the decoded argument
            // string.
            val argTypes: Array<Class<*>> = arrayOf(
                Class.forName(
                    ReflectionHelper.decodeString(
                        "%SX!8<[i:Bkd.\u001d4\t",
                        (MersenneTwister.nextInt() xor 0x659).toShort()
                    )
                )
            )
            val args = arrayOf<Any?>(encKey)

            val STR_ENC_INT_3 = (MethodKeyProvider.getKey() xor 0xffffc7cd.toInt()).toShort()
            val encodedMethodName = ".\u001a"
            val methodNameCodes = IntArray(encodedMethodName.length)
            val methodNameCursor = CharCursor(encodedMethodName)
            var methodNameIndex = 0
            while (methodNameCursor.hasNext()) {
                val ch = methodNameCursor.nextChar()
                val step = CodecStep.forChar(ch)
                // Unlike the argument loop, this loop adds the seed and the position to each code
                // instead of subtracting them.
                methodNameCodes[methodNameIndex] = step.fromCode(STR_ENC_INT_3 + methodNameIndex + step.toCode(ch))
                methodNameIndex++
            }
            val methodName = String(methodNameCodes, 0, methodNameIndex)

            // getDeclaredMethod finds only methods declared on that class itself. Invoking with a
            // null receiver requires the method to be static, and isAccessible allows a non-public
            // one to be called.
            val declaredMethod = clazz.getDeclaredMethod(methodName, *argTypes)
            try {
                declaredMethod.isAccessible = true
                declaredMethod.invoke(null, *args)
            } catch (e: InvocationTargetException) {
                // The wrapped cause is rethrown so callers see the method's own exception; a null
                // cause would throw NullPointerException instead.
                throw e.cause!!
            }
        }
    }
}
