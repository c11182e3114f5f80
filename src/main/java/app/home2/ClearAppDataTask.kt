/*
 * Clears the app's user data by looking up a class, a one-argument method name and that method's
 * argument from encoded text at run time. It then invokes the method on the PlusHomeApp instance
 * and, if the method returns an ActivityManager, calls clearApplicationUserData on it. The
 * argument and the method name are each rebuilt one character at a time: CodecStep.of picks a
 * codec for the code, the code is decoded, shifted by a term derived from the key and the
 * position, and encoded again into an IntArray. Nothing is cached, so every call repeats all the
 * lookups.
 */
package app.home2

import android.app.ActivityManager
import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProvider
import app.reflect.SeedGenerator
import bootstrap.StringDecoder
import com.pelvatix.homeapp.PlusHomeApp
import java.lang.reflect.InvocationTargetException

class ClearAppDataTask(
    private val owner: AltaZaViewModel,
) {

    suspend operator fun invoke() {
        val application = owner.getApplication<android.app.Application>() as PlusHomeApp

        // Decode the argument passed to the looked-up method
        val base = (SeedGenerator.seed() xor 0xffffe7b0.toInt()).toShort()
        // base and step build the mask for each position, which is subtracted from the decoded
        // code. For example, position 2 subtracts key[2 % key.size] xor (2*step + base). The key
        // index wraps around, so the loop works with a key of any length.
        val step = (SeedGenerator.seed() xor 0xffffeafb.toInt()).toShort()
        val argumentCodes = IntArray("".length)
        val argumentCursor = CharCursor("")
        var i = 0
        while (argumentCursor.hasNext()) {
            val code = argumentCursor.next()
            val codec = CodecStep.of(code)
            argumentCodes[i] = codec.encode(
                codec.decode(code) - (BootstrapUtils.key[i % BootstrapUtils.key.size] xor (i * step + base))
            )
            i++
        }
        // Only the first i entries are read, so the String holds exactly the characters the cursor
        // produced.
        val methodArgument = String(argumentCodes, 0, i)

        // The class and its single parameter type are decoded with separate seed-derived shorts.
        // Class.forName throws ClassNotFoundException if either name fails to resolve, and nothing
        // here catches it.
        val targetClass = Class.forName(StringDecoder.decode("", (KeyProvider.seed() xor 0x3ccd).toShort()))
        val parameterTypes = arrayOf<Class<*>>(
            Class.forName(BootstrapUtils.decode("", (SeedGenerator.seed() xor 0xffffd584.toInt()).toShort()))
        )
        val arguments = arrayOf<Any?>(methodArgument)

        // Decode the name of the method to call
        val first = (SeedGenerator.seed() xor 0xffffd3e8.toInt()).toShort()
        // Unlike the argument loop, this mask is added rather than subtracted: position j adds
        // key[j % key.size] xor (2*first + j*second). For example, j = 1 adds key[1 % size] xor
        // (2*first + second).
        val second = (SeedGenerator.seed() xor 0xffff9223.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var j = 0
        while (nameCursor.hasNext()) {
            val code = nameCursor.next()
            val codec = CodecStep.of(code)
            val decoded = codec.decode(code)
            nameCodes[j] = codec.encode(
                (BootstrapUtils.key[j % BootstrapUtils.key.size] xor (first + first + j * second)) + decoded
            )
            j++
        }
        // getMethod finds only public methods, including inherited ones, and throws
        // NoSuchMethodException for anything else.
        val method = targetClass.getMethod(String(nameCodes, 0, j), *parameterTypes)

        val result = try {
            method.isAccessible = true
            method.invoke(application, *arguments)
        } catch (e: InvocationTargetException) {
            // Unwrapping the exception lets callers see the exception the target method actually
            // threw. The !! throws NullPointerException if no cause is set.
            throw e.cause!!
        }
        (result as? ActivityManager)?.clearApplicationUserData()
    }

}
