/*
 * Builds an error report that pairs a throwable, its source and its details with device facts
 * gathered when the report is constructed. The short constructor fills the device fields from
 * Build and from three companion helpers, and leaves the tag, subTag, note and extra fields empty.
 * The helpers fetch Android services and resources from ContextProvider's context by reflection.
 * Every class, method and service name they use is produced at run time, either by a key-driven
 * code-point transform or by a bootstrap decoder. A failed SIM lookup propagates out of the
 * constructor, while the form-factor probes log their failures and fall back to PHONE.
 */
package com.pelvatix.homeapp.common.utils

import android.app.UiModeManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import appcontext.ContextProvider
import app.reflect.CharCursor
import bootstrap.CipherTable
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.KeyBase
import bootstrap.KeyMask
import bootstrap.KeyOffset
import bootstrap.KeySalt
import bootstrap.KeySeed
import bootstrap.KeyShift
import app.reflect.StringCodec
import bootstrap.StringDecoder
import bootstrap.StringUnscrambler
import bootstrap.TextDecoder
import java.lang.reflect.InvocationTargetException

data class ErrorReport(
    val throwable: Throwable,
    val tag: String,
    val subTag: String,
    val source: String,
    val details: String,
    val simOperator: String,
    val note: String,
    val extra: String,
    val deviceModel: String,
    val formFactor: String,
    val manufacturer: String,
    val vendor: String,
    val platform: String,
    val platformDetail: String,
) {
    /**
     * Derived fields are computed once, in argument order, so readSimOperator runs first and an
     * exception from it aborts construction before the form factor is probed; manufacturer and
     * vendor both take Build.MANUFACTURER.
     */
    constructor(throwable: Throwable, source: String, details: String) : this(
        throwable,
        "",
        "",
        source,
        details,
        readSimOperator(),
        "",
        "",
        Build.MODEL,
        readFormFactor().toString(),
        Build.MANUFACTURER,
        Build.MANUFACTURER,
        StringUnscrambler.decode("", (KeyShift.key() xor 0x48e9).toShort()),
        readPlatformDetail(),
    )

    /**
     * Private, so these helpers are reachable only from ErrorReport itself; each call repeats its
     * reflection and decoding, with nothing cached between reports.
     */
    private companion object {
        // Calls a context method by reflection and reads the SIM operator name from the returned TelephonyManager.
        fun readSimOperator(): String {
            val context = ContextProvider.context()
            val key1 = (KeyMask.key() xor 0x2478).toShort()
            val key2 = (KeyMask.key() xor 0x3d85).toShort()
            // Each code point read from the cursor is decoded by its CodecStep, shifted by key2
            // minus (key1 plus its index), and re-encoded; e.g. with key1 = 5 and key2 = 9, index
            // 2 gets +2.
            val serviceChars = IntArray("".length)
            val serviceCursor = CharCursor("")
            var serviceLength = 0
            while (serviceCursor.hasNext()) {
                val code = serviceCursor.next()
                val step = CodecStep.of(code)
                serviceChars[serviceLength] = step.encode(step.decode(code) - (key1 + serviceLength) + key2)
                serviceLength++
            }
            // Only the first serviceLength entries are used, so the string ends where the cursor
            // ran out.
            val serviceName = String(serviceChars, 0, serviceLength)
            // The target class and its single parameter type are both resolved by name, so
            // getMethod looks up a one-argument method that is then called with the decoded
            // service name.
            val contextClass = Class.forName(
                StringCodec.decode("", (KeySalt.key() xor 0x27bb).toShort(), (KeySalt.key() xor 0x671d).toShort())
            )
            val parameterTypes = arrayOf<Class<*>>(
                Class.forName(
                    StringDecoder.decode("", (KeySalt.key() xor 0x57a5).toShort(), (KeySalt.key() xor 0x1605).toShort())
                )
            )
            val arguments = arrayOf<Any?>(serviceName)
            val method = contextClass.getMethod(
                CodecUtil.decode(
                    "",
                    (KeyOffset.key() xor 0xffffd7c8.toInt()).toShort(),
                    (KeyOffset.key() xor 0xffffbd2c.toInt()).toShort()
                ),
                *parameterTypes
            )
            // The method is forced accessible before invoking, and an InvocationTargetException is
            // unwrapped so callers see the exception the reflected method itself threw.
            val service = try {
                method.isAccessible = true
                method.invoke(context, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The cast expects the reflected call to return a TelephonyManager; any other result
            // raises ClassCastException here, and nothing in this method catches it.
            var simOperatorName = (service as TelephonyManager).simOperatorName
            // Null and empty operator names are both replaced by the CipherTable fallback value.
            if (simOperatorName.isNullOrEmpty()) {
                simOperatorName = CipherTable.decode("", (KeyShift.key() xor 0x691a).toShort())
            }
            // Builds a second string in which each position adds CipherTable.table[index mod size]
            // xor (2*key3 + index*key4) to the decoded code point; the table index wraps, so with
            // a 4-entry table, index 5 reads entry 1.
            val key3 = (KeyBase.key() xor 0x2505).toShort()
            val key4 = (KeyBase.key() xor 0x758f).toShort()
            val patternChars = IntArray("".length)
            val patternCursor = CharCursor("")
            var patternLength = 0
            while (patternCursor.hasNext()) {
                val code = patternCursor.next()
                val step = CodecStep.of(code)
                val decoded = step.decode(code)
                patternChars[patternLength] = step.encode(
                    (CipherTable.table[patternLength % CipherTable.table.size] xor (key3 + key3 + patternLength * key4)) + decoded
                )
                patternLength++
            }
            simOperatorName.replace(String(patternChars, 0, patternLength), "")
            return simOperatorName
        }

        // Runs two probes in order and returns the first verdict: TV from the UI mode type,
        // otherwise TABLET or PHONE from the screen size; an exception in either probe is logged
        // and does not end the method.
        fun readFormFactor(): DeviceFormFactor {
            // TV when the UiModeManager obtained by reflection reports the television mode type.
            try {
                val context = ContextProvider.context()
                val serviceKey = (KeyShift.key() xor 0x3835).toShort()
                val serviceChars = IntArray("".length)
                val serviceCursor = CharCursor("")
                var serviceLength = 0
                while (serviceCursor.hasNext()) {
                    val code = serviceCursor.next()
                    val step = CodecStep.of(code)
                    // Each code point is shifted up by three times serviceKey plus its index, e.g.
                    // serviceKey 4 at index 1 adds 13.
                    serviceChars[serviceLength] = step.encode(serviceKey + serviceKey + serviceKey + serviceLength + step.decode(code))
                    serviceLength++
                }
                val serviceName = String(serviceChars, 0, serviceLength)
                val classKey = (KeySalt.key() xor 0x4980).toShort()
                val classChars = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val code = classCursor.next()
                    val step = CodecStep.of(code)
                    // The class-name loop subtracts the same shape of offset, three times classKey
                    // plus the index.
                    classChars[classLength] = step.encode(step.decode(code) - (classKey + classKey + classKey + classLength))
                    classLength++
                }
                val className = String(classChars, 0, classLength)
                val contextClass = Class.forName(className)
                // The one-slot array is filled from the decoded type name below, before getMethod
                // reads it.
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                val typeKey1 = (KeySeed.key() xor 0xffff8d39.toInt()).toShort()
                val typeKey2 = (KeySeed.key() xor 0xffffaf81.toInt()).toShort()
                val typeChars = IntArray("".length)
                val typeCursor = CharCursor("")
                var typeLength = 0
                while (typeCursor.hasNext()) {
                    val code = typeCursor.next()
                    val step = CodecStep.of(code)
                    // The offset here is typeKey1 minus typeKey2 plus the index, e.g. keys 10 and
                    // 4 at index 3 give +9.
                    typeChars[typeLength] = step.encode(typeKey1 + typeLength + step.decode(code) - typeKey2)
                    typeLength++
                }
                val typeName = String(typeChars, 0, typeLength)
                parameterTypes[0] = Class.forName(typeName)
                val arguments = arrayOf<Any?>(serviceName)
                val methodKey = (KeyShift.key() xor 0x4289).toShort()
                val methodChars = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodLength = 0
                while (methodCursor.hasNext()) {
                    val code = methodCursor.next()
                    val step = CodecStep.of(code)
                    // Xoring methodKey with the index varies the shift per position: with
                    // methodKey 6, index 0 adds 6 and index 3 adds 5.
                    methodChars[methodLength] = step.encode((methodKey.toInt() xor methodLength) + step.decode(code))
                    methodLength++
                }
                val methodName = String(methodChars, 0, methodLength)
                val method = contextClass.getMethod(methodName, *parameterTypes)
                val service = try {
                    method.isAccessible = true
                    method.invoke(context, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Any mode other than television falls through to the screen-size probe instead of
                // returning.
                if ((service as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                    return DeviceFormFactor.TV
                }
            } catch (e: Exception) {
                // Catching here lets a failed TV probe fall through to the screen-size probe; only
                // the message is logged.
                SetupStateContinuation.logger.error(e.message)
            }
            // TABLET when the Resources obtained by reflection report a large or bigger screen.
            try {
                val context = ContextProvider.context()
                val contextClass = Class.forName(TextDecoder.decode("", (KeySalt.key() xor 0x48b8).toShort()))
                // The empty parameter and argument arrays mean the reflected method is looked up
                // and invoked with no arguments.
                val parameterTypes = arrayOf<Class<*>>()
                val arguments = arrayOf<Any?>()
                val methodKey1 = (KeySalt.key() xor 0x1743).toShort()
                val methodKey2 = (KeySalt.key() xor 0x4716).toShort()
                val methodChars = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodLength = 0
                while (methodCursor.hasNext()) {
                    val code = methodCursor.next()
                    val step = CodecStep.of(code)
                    // Subtracts (methodKey1 + index) and methodKey2 from each decoded code point,
                    // e.g. keys 2 and 5 take 8 off index 1.
                    methodChars[methodLength] = step.encode(step.decode(code) - (methodKey1 + methodLength) - methodKey2)
                    methodLength++
                }
                val methodName = String(methodChars, 0, methodLength)
                val method = contextClass.getMethod(methodName, *parameterTypes)
                val resources = try {
                    method.isAccessible = true
                    method.invoke(context, *arguments)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The mask keeps only the screen-size bits of screenLayout and drops the other
                // layout flags.
                val screenSize =
                    (resources as Resources).configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
                // Size buckets at or above LARGE count as tablets: an XLARGE screen (4) returns
                // TABLET, and a NORMAL one (2) returns PHONE.
                return if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    DeviceFormFactor.TABLET
                } else {
                    DeviceFormFactor.PHONE
                }
            } catch (e: Exception) {
                SetupStateContinuation.logger.error(e.message)
            }
            // Reached only when the screen-size probe threw, because that probe otherwise returns
            // from inside its try.
            return DeviceFormFactor.PHONE
        }

        // From each code point it subtracts CipherTable.table[index mod size] xor (key + index);
        // with key 7 at index 1, the table entry is xored with 8 before the subtraction.
        fun readPlatformDetail(): String {
            val key = (KeyMask.key() xor 0x2bf3).toShort()
            val chars = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val step = CodecStep.of(code)
                chars[length] = step.encode(
                    step.decode(code) - (CipherTable.table[length % CipherTable.table.size] xor (key + length))
                )
                length++
            }
            return String(chars, 0, length)
        }
    }
}
