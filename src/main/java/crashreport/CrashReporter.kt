/*
 * Records a custom key on the crash reporter held by a CrashHandlerHolder. If the controller's
 * user metadata rejects the pair with IllegalArgumentException, a second path runs. It uses the
 * controller's Context to reflectively call a no-argument method on a class whose name is decoded
 * at run time, and treats the result as ApplicationInfo. An Int field on that object, also found
 * by a decoded name, decides whether the original exception is rethrown. Otherwise a message and a
 * tag built by per-character decoding loops are written to Log.e, and the call returns normally.
 */
package crashreport

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import app.reflect.CharCursor
import app.reflect.CodecStep
import codec.MaskSource
import codec.OffsetSource
import codec.SaltSource
import codec.ShiftSource
import app.reflect.StringCodec
import codec.StringDecoder
import codec.TwoKeyDecoder
import com.google.firebase.crashlytics.internal.common.CrashlyticsController
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import reporting.CrashHandlerHolder

/**
 * Keeps the holder for its whole lifetime, and each setCustomKey call reads the controller from it
 * again, so a replaced core is picked up.
 */
class CrashReporter(val crashlytics: CrashHandlerHolder) {

    /**
     * Only IllegalArgumentException from the metadata store is handled here; any other exception
     * from setCustomKey reaches the caller unchanged.
     */
    fun setCustomKey(key: String, value: String) {
        val controller: CrashlyticsController = crashlytics.core.controller
        try {
            controller.userMetadata.setCustomKey(key, value)
        } catch (e: IllegalArgumentException) {
            // With no Context the reflective check is skipped and control goes straight to the
            // logging step.
            val context: Context? = controller.context
            if (context != null) {
                // The class and method names come from decoders whose Short keys are a runtime
                // source value xored with a constant and truncated to 16 bits.
                val contextClass = Class.forName(
                    StringDecoder.decode("", (SaltSource.get() xor 0xffffe76f.toInt()).toShort())
                )
                val parameterTypes = arrayOf<Class<*>>()
                val arguments = arrayOf<Any>()
                val getter: Method = contextClass.getMethod(
                    StringCodec.decode("", (OffsetSource.get() xor 0x2bdc).toShort()),
                    *parameterTypes
                )
                // Reflection wraps whatever the called method throws, so unwrapping the cause
                // rethrows that method's own exception rather than InvocationTargetException.
                val result: Any? = try {
                    getter.isAccessible = true
                    getter.invoke(context, *arguments)
                } catch (e1: InvocationTargetException) {
                    throw e1.cause!!
                }
                val applicationInfo = result as ApplicationInfo?

                // Decodes the class name used for the reflective field lookup
                val classMask = (ShiftSource.get() xor 0x2921).toShort()
                val classStep = (ShiftSource.get() xor 0x74fa).toShort()
                val classChars = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val code = classCursor.next()
                    val step = CodecStep.forChar(code)
                    // Each code is moved down by classMask plus its index and up by classStep; for
                    // index 3, classMask 10 and classStep 4, a code of 100 becomes 100 - 13 + 4 =
                    // 91.
                    classChars[classLength] = step.toChar(step.codeOf(code) - (classMask + classLength) + classStep)
                    classLength++
                }
                val className = String(classChars, 0, classLength)
                // The field name uses a second decoder that takes two Short keys, both derived
                // from SaltSource.
                val fieldName = TwoKeyDecoder.decode(
                    "",
                    (SaltSource.get() xor 0xfffff8ce.toInt()).toShort(),
                    (SaltSource.get() xor 0xffffe9fe.toInt()).toShort()
                )
                var fieldValue: Any? = null
                // Any failure while loading the class or reading the field is swallowed, leaving
                // fieldValue at null.
                try {
                    val targetClass = Class.forName(className)
                    val field: Field = if (1 != 0) {
                        targetClass.getField(fieldName)
                    } else {
                        targetClass.getDeclaredField(fieldName)
                    }
                    field.isAccessible = true
                    fieldValue = field.get(applicationInfo)
                } catch (e1: Throwable) {
                }
                // Rethrow only when the 0x2 bit of the reflected value is set
                if (((fieldValue as Int) and 2) != 0) {
                    throw e
                }
            }

            val messageMask = (MaskSource.get() xor 0x7d2e).toShort()
            val messageStride = (MaskSource.get() xor 0x4720).toShort()
            val messageChars = IntArray("".length)
            val messageCursor = CharCursor("")
            var messageLength = 0
            while (messageCursor.hasNext()) {
                val code = messageCursor.next()
                val step = CodecStep.forChar(code)
                messageChars[messageLength] =
                    step.toChar(step.codeOf(code) - ((messageLength * messageStride) xor messageMask.toInt()))
                messageLength++
            }
            val message = String(messageChars, 0, messageLength)
            val tagBase = (SaltSource.get() xor 0xffff9c7a.toInt()).toShort()
            val tagStride = (SaltSource.get() xor 0xffffee17.toInt()).toShort()
            val tagChars = IntArray("".length)
            val tagCursor = CharCursor("")
            var tagLength = 0
            while (tagCursor.hasNext()) {
                val code = tagCursor.next()
                val step = CodecStep.forChar(code)
                tagChars[tagLength] = step.toChar(
                    step.codeOf(code) -
                        (StringCodec.keys[tagLength % StringCodec.keys.size] xor (tagLength * tagStride + tagBase))
                )
                tagLength++
            }
            // A null Throwable is passed, so the rejected argument's stack trace is not logged and
            // the method returns without error.
            Log.e(String(tagChars, 0, tagLength), message, null)
        }
    }
}
