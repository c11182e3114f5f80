/*
 * Deletes two entries inside a directory, where the directory comes from a no-argument method
 * looked up by reflection and invoked on the PlusHomeApp instance. The class name, the method name
 * and both entry names are rebuilt at run time from encoded text using seed-derived shorts. The
 * method name uses a plain offset by position, while the second entry name also mixes in
 * BootstrapUtils.key. Every failure is absorbed, and boot-up state is then released.
 */
package app.home2

import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.DualKeyDecoder
import bootstrap.KeySource
import bootstrap.SeedSource
import com.pelvatix.homeapp.PlusHomeApp
import java.io.File
import java.lang.reflect.InvocationTargetException

class ClearCacheTask(
    private val owner: AltaZaViewModel,
) {

    suspend operator fun invoke() {
        try {
            val application = owner.getApplication<android.app.Application>() as PlusHomeApp
            val targetClass = Class.forName(
                DualKeyDecoder.decode(
                    "",
                    (SeedSource.seed() xor 0x5007).toShort(),
                    (SeedSource.seed() xor 0x4c87).toShort()
                )
            )

            // Decode the name of the method returning the directory
            val offset = (KeySource.seed() xor 0x4c6d).toShort()
            val nameCodes = IntArray("".length)
            val nameCursor = CharCursor("")
            var i = 0
            while (nameCursor.hasNext()) {
                val code = nameCursor.next()
                val codec = CodecStep.of(code)
                // Each character is shifted by 2*offset + i. For example, at i = 3 the decoded
                // code gains offset + offset + 3 before it is encoded again.
                nameCodes[i] = codec.encode(offset + offset + i + codec.decode(code))
                i++
            }
            val methodName = String(nameCodes, 0, i)

            val directory = targetClass.getMethod(methodName)
                .run {
                    try {
                        isAccessible = true
                        invoke(application)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                }
                .let { it as File }

            // deleteRecursively reports a partial failure by returning false instead of throwing.
            // That result is ignored, so a failed first deletion does not prevent the second one.
            File(directory, BootstrapUtils.decode("", (SeedSource.seed() xor 0x2b79).toShort())).deleteRecursively()

            // Decode the name of the second entry to delete
            val first = (SeedSource.seed() xor 0x5738).toShort()
            val second = (SeedSource.seed() xor 0x2e14).toShort()
            val entryCodes = IntArray("".length)
            val entryCursor = CharCursor("")
            var j = 0
            while (entryCursor.hasNext()) {
                val code = entryCursor.next()
                val codec = CodecStep.of(code)
                val decoded = codec.decode(code)
                // The mask for position j is key[j % key.size] xor (2*first + j*second), added to
                // the decoded code. For example, j = 0 adds key[0] xor 2*first.
                entryCodes[j] = codec.encode(
                    (BootstrapUtils.key[j % BootstrapUtils.key.size] xor (first + first + j * second)) + decoded
                )
                j++
            }
            File(directory, String(entryCodes, 0, j)).deleteRecursively()
        } catch (e: Throwable) {
        } finally {
            // This is set in finally, so observers of bootUpState are released even when a lookup,
            // cast or deletion before it throws.
            owner.bootUpState.value = true
        }
    }

}
