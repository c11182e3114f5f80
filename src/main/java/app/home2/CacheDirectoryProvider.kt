/*
 * Resolves a base directory by calling a method on the application through reflection, then
 * creates and returns a named subdirectory beneath it. The class name, method name and
 * subdirectory name are all decoded at run time from stored strings. Each decoding uses a 16-bit
 * key made by XOR-ing a key source's value with a constant. Label 0 uses different key sources and
 * decoding formulas from every other label, so each yields its own directory.
 */
package app.home2

import app.home2.ReportBugViewModel as ComposeNodeBuilder
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.KeyProvider
import bootstrap.KeyTable
import app.reflect.PcgRandom
import app.reflect.RandomSource
import app.reflect.SeedGenerator
import app.reflect.StringCodec
import bootstrap.TextCodec
import com.pelvatix.homeapp.PlusHomeApp
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Creates (if missing) and returns an app storage subdirectory; [label] selects which one. */
class CacheDirectoryProvider(
    val host: ComposeNodeBuilder,
    val label: Int,
) : Function0<File> {
    override fun invoke(): File {
        when (label) {
            0 -> {
                val app = host.getApplication<PlusHomeApp>()
                val classKey = (RandomSource.key() xor 0x7c41).toShort()
                val classOffset = (RandomSource.key() xor 0x379d).toShort()
                // Decode the name of the class that provides the base directory
                val classChars = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val c = classCursor.next()
                    val step = CodecStep.of(c)
                    // Each character is mapped to a number through its CodecStep, shifted by an
                    // amount that grows with its index, and mapped back. For example, with
                    // classKey 5 and classOffset 2, the character at index 3 is shifted down by 8
                    // and up by 2.
                    classChars[classLength] = step.encode(step.decode(c) - (classKey + classLength) + classOffset)
                    classLength++
                }
                val appClass = Class.forName(String(classChars, 0, classLength))
                val method = appClass.getMethod(
                    CodecUtil.decode(
                        "",
                        (PcgRandom.key() xor 0x2e35).toShort(), (PcgRandom.key() xor 0x27a8).toShort()
                    )
                )
                val baseDir = try {
                    method.isAccessible = true
                    method.invoke(app)
                } catch (e: InvocationTargetException) {
                    // Unwraps the reflection wrapper so callers see the exception that the invoked
                    // method itself threw.
                    throw e.cause!!
                }
                // A result that is not a File fails here with ClassCastException.
                val absolutePath = (baseDir as File).absolutePath
                val nameSeed = (SeedGenerator.key() xor 0xffffda68.toInt()).toShort()
                val nameKey = (SeedGenerator.key() xor 0xffffb479.toInt()).toShort()
                // Decode the subdirectory name
                val nameChars = IntArray("".length)
                val nameCursor = CharCursor("")
                var nameLength = 0
                while (nameCursor.hasNext()) {
                    val c = nameCursor.next()
                    val step = CodecStep.of(c)
                    // Here the shift is (index × nameKey) XOR nameSeed, so unlike in the
                    // class-name loop it does not grow linearly.
                    nameChars[nameLength] = step.encode(step.decode(c) - ((nameLength * nameKey) xor nameSeed.toInt()))
                    nameLength++
                }
                val directoryName = String(nameChars, 0, nameLength)
                val file = File(absolutePath, directoryName)
                // The File is returned whether mkdirs created the directory or it already existed.
                file.mkdirs()
                return file
            }
            else -> {
                val app = host.getApplication<PlusHomeApp>()
                // Any label other than 0 decodes the class and method names with single-key codec
                // calls instead of an inline loop.
                val appClass = Class.forName(
                    StringCodec.decode("", (RandomSource.key() xor 0x9c0).toShort())
                )
                val method = appClass.getMethod(
                    TextCodec.decode("", (KeyTable.key() xor 0x2c9f).toShort())
                )
                val baseDir = try {
                    method.isAccessible = true
                    method.invoke(app)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val absolutePath = (baseDir as File).absolutePath
                val nameKey = (KeyProvider.key() xor 0x61c9).toShort()
                // Decode the subdirectory name
                val nameChars = IntArray("".length)
                val nameCursor = CharCursor("")
                var nameLength = 0
                while (nameCursor.hasNext()) {
                    val c = nameCursor.next()
                    val step = CodecStep.of(c)
                    // In this branch the name shift is just nameKey plus the index.
                    nameChars[nameLength] = step.encode(step.decode(c) - (nameKey + nameLength))
                    nameLength++
                }
                val directoryName = String(nameChars, 0, nameLength)
                val file = File(absolutePath, directoryName)
                file.mkdirs()
                return file
            }
        }
    }
}
