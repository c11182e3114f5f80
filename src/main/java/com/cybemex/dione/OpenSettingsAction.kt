/*
 * Handles a tap by starting an activity through reflection and then logging the tap. When
 * enabledState is true, it clears isConnecting, builds a Uri whose scheme-specific part comes from
 * a no-argument method called on context, and launches an Intent for that Uri with the new-task
 * flag. When enabledState is false, it hides the PIN dialog and launches an Intent with only an
 * action set. Each class, method and action name is rebuilt at runtime, one character at a time,
 * from keys derived from KeyProvider seeds, and both branches end in a VDSEvents.onTap call
 * carrying tapLabel.
 */
package com.cybemex.dione

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProviderEb
import bootstrap.KeyProviderJi
import app.reflect.KeyProviderTL
import app.reflect.KeyProviderUd
import bootstrap.KeyProviderXn
import app.reflect.KeyProviderXn2
import app.reflect.KeyProviderZd
import bootstrap.ReflectionGuard
import app.reflect.StringCodec
import bootstrap.TextCodec
import app.reflect.Util
import com.cybemex.dione.vds.utils.VDSEvents
import java.lang.reflect.InvocationTargetException
import androidx.compose.runtime.State as i3_2

/**
 * tapLabel becomes the value in the tap event, and enabledState is read once per tap, so the
 * branch follows its current value.
 */
class OpenSettingsAction(
    val viewModel: SetupViewModel,
    val context: Context,
    val tapLabel: String,
    val enabledState: i3_2<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        if (enabledState.value) {
            viewModel.isConnecting.value = false

            // Each loop rebuilds a protected name character by character at runtime.
            val keyA = (KeyProviderZd.seed() xor 0x1f1f).toShort()
            val keyB = (KeyProviderZd.seed() xor 0x14ab).toShort()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            // Each step decodes the current character to a number, adds a mix of keys that depends
            // on its position, and re-encodes it. At position 0 the mix is table[0] xor 2*keyA,
            // and at position 1 it is table[1] xor (2*keyA + keyB). The table index wraps, so
            // names longer than the table reuse its entries.
            while (classCursor.hasNext()) {
                val ch = classCursor.next()
                val codec = CodecStep.of(ch)
                val value = codec.decode(ch)
                classCodes[classLength] = codec.encode(
                    (StringCodec.table[classLength % StringCodec.table.size] xor (keyA + keyA + classLength * keyB)) + value
                )
                classLength++
            }
            // Class.forName throws ClassNotFoundException if the rebuilt name does not match a
            // loadable class.
            val contextClass = Class.forName(String(classCodes, 0, classLength))
            val getterTypes = arrayOf<Class<*>>()
            val getterArgs = arrayOf<Any?>()
            val keyC = (KeyProviderXn2.seed() xor 0x66ea).toShort()
            val getterCodes = IntArray("".length)
            val getterCursor = CharCursor("")
            var getterLength = 0
            while (getterCursor.hasNext()) {
                val ch = getterCursor.next()
                val codec = CodecStep.of(ch)
                // Here the shift is 3*keyC plus the position, so each character is shifted by one
                // more than the one before it.
                getterCodes[getterLength] = codec.encode(keyC + keyC + keyC + getterLength + codec.decode(ch))
                getterLength++
            }
            // getMethod finds only public methods and throws NoSuchMethodException when the name
            // or parameter list does not match.
            val getter = contextClass.getMethod(String(getterCodes, 0, getterLength), *getterTypes)
            val getterResult = try {
                getter.isAccessible = true
                getter.invoke(context, *getterArgs)
            } catch (e: InvocationTargetException) {
                // Unwrapping rethrows the exception the called method itself threw, so callers see
                // that exception rather than the reflection wrapper.
                throw e.cause!!
            }
            val uriPart = getterResult as String?
            val uri = Uri.fromParts(StringCodec.decode("", (KeyProviderTL.seed() xor 0x72c6).toShort()), uriPart, null)
            val keyD = (KeyProviderJi.seed() xor 0x6bc4).toShort()
            val keyE = (KeyProviderJi.seed() xor 0x267a).toShort()
            val actionCodes = IntArray("".length)
            val actionCursor = CharCursor("")
            var actionLength = 0
            while (actionCursor.hasNext()) {
                val ch = actionCursor.next()
                val codec = CodecStep.of(ch)
                actionCodes[actionLength] = codec.encode(keyD + actionLength + codec.decode(ch) - keyE)
                actionLength++
            }
            val action = String(actionCodes, 0, actionLength)
            val intent = Intent(action, uri)
            // 268435456 is 0x10000000, the value of Intent.FLAG_ACTIVITY_NEW_TASK, which lets the
            // activity start from a context that is not an activity.
            intent.addFlags(268435456)
            // The guard check runs after the intent is built and before any launcher lookup.
            ReflectionGuard.check()
            val launcherClass = Class.forName(Util.decodeText("", (KeyProviderTL.seed() xor 0x2925).toShort()))
            // The single parameter type must match the launcher method's declared type exactly for
            // getMethod to find it.
            val launchTypes = arrayOf<Class<*>>(
                Class.forName(TextCodec.decode("", (KeyProviderXn.seed() xor 0xffffef12.toInt()).toShort()))
            )
            val launchArgs = arrayOf<Any?>(intent)
            val keyF = (KeyProviderJi.seed() xor 0x1ed8).toShort()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val ch = methodCursor.next()
                val codec = CodecStep.of(ch)
                methodCodes[methodLength] = codec.encode(
                    codec.decode(ch) - (StringCodec.table[methodLength % StringCodec.table.size] xor (keyF + methodLength))
                )
                methodLength++
            }
            val launcher = launcherClass.getMethod(String(methodCodes, 0, methodLength), *launchTypes)
            try {
                launcher.isAccessible = true
                launcher.invoke(context, *launchArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } else {
            // The disabled path hides the PIN dialog and sends an action-only Intent, with no data
            // Uri and no new-task flag.
            viewModel.pinDialogShown.value = false
            val intent = Intent()
            val keyA = (KeyProviderXn.seed() xor 0xffff8e2c.toInt()).toShort()
            val keyB = (KeyProviderXn.seed() xor 0xfffffe64.toInt()).toShort()
            val actionCodes = IntArray("".length)
            val actionCursor = CharCursor("")
            var actionLength = 0
            while (actionCursor.hasNext()) {
                val ch = actionCursor.next()
                val codec = CodecStep.of(ch)
                actionCodes[actionLength] = codec.encode(codec.decode(ch) - (keyA + actionLength) - keyB)
                actionLength++
            }
            // setAction returns the same Intent, so settingsIntent and intent are one object.
            val settingsIntent = intent.setAction(String(actionCodes, 0, actionLength))
            ReflectionGuard.check()
            val keyC = (KeyProviderEb.seed() xor 0x4b53).toShort()
            val keyD = (KeyProviderEb.seed() xor 0x296f).toShort()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val ch = classCursor.next()
                val codec = CodecStep.of(ch)
                // Position i adds (i*keyD) xor keyC, so position 0 adds keyC itself.
                classCodes[classLength] = codec.encode(((classLength * keyD) xor keyC.toInt()) + codec.decode(ch))
                classLength++
            }
            val launcherClass = Class.forName(String(classCodes, 0, classLength))
            // This one-slot type array is filled below and must be set before the method lookup.
            val launchTypes = arrayOfNulls<Class<*>>(1)
            val keyE = (KeyProviderUd.seed() xor 0xffffe2fc.toInt()).toShort()
            val paramCodes = IntArray("".length)
            val paramCursor = CharCursor("")
            var paramLength = 0
            while (paramCursor.hasNext()) {
                val ch = paramCursor.next()
                val codec = CodecStep.of(ch)
                val value = codec.decode(ch)
                paramCodes[paramLength] = codec.encode(
                    (StringCodec.table[paramLength % StringCodec.table.size] xor (keyE + keyE + paramLength)) + value
                )
                paramLength++
            }
            launchTypes[0] = Class.forName(String(paramCodes, 0, paramLength))
            val launchArgs = arrayOf<Any?>(settingsIntent)
            val keyF = (KeyProviderUd.seed() xor 0xffffd867.toInt()).toShort()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val ch = methodCursor.next()
                val codec = CodecStep.of(ch)
                methodCodes[methodLength] = codec.encode(keyF + methodLength + codec.decode(ch))
                methodLength++
            }
            val launcher = launcherClass.getMethod(String(methodCodes, 0, methodLength), *launchTypes)
            try {
                launcher.isAccessible = true
                launcher.invoke(context, *launchArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
        // Runs after either branch, but only if that branch's launch did not throw.
        val keyG = (KeyProviderXn2.seed() xor 0x1639).toShort()
        val labelCodes = IntArray("".length)
        val labelCursor = CharCursor("")
        var labelLength = 0
        while (labelCursor.hasNext()) {
            val ch = labelCursor.next()
            val codec = CodecStep.of(ch)
            labelCodes[labelLength] = codec.encode(codec.decode(ch) - (keyG + labelLength))
            labelLength++
        }
        // The tap data holds one entry: the rebuilt key mapped to tapLabel.
        val tapData = hashMapOf(String(labelCodes, 0, labelLength) to tapLabel)
        // The event name is decoded with two keys taken from the same seed.
        VDSEvents.onTap(
            BootstrapUtils.decodeShiftedString(
                "",
                (KeyProviderJi.seed() xor 0x56d2).toShort(),
                (KeyProviderJi.seed() xor 0x7535).toShort()
            ),
            tapData
        )
    }
}
