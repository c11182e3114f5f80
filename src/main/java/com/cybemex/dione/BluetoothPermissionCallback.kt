/*
 * Handles the result map of a multi-permission request. Any requested permission that was denied
 * marks the view model as connecting. Next it reads whether the Bluetooth permission for the
 * running API level was granted, gets a BluetoothManager through a reflective call on context, and
 * checks whether the adapter is enabled. With permission and an enabled adapter it clears both
 * shared flags, moves to the gateway-finding screen and logs; with the adapter off it sets
 * bluetoothNeeded and launches an intent. Nothing follows when the permission was denied.
 */
package com.cybemex.dione

import activityresult.ActivityLauncher
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Build
import codec.ActionDecoder
import codec.CharCodec
import app.reflect.CharCursor
import codec.IndexedDecoder
import codec.IndexedStringDecoder
import codec.IntentKeys
import codec.KeyedStringDecoder
import codec.MessageKeys
import codec.MethodKeys
import codec.PermissionKeys
import codec.StringDecoder
import codec.TagKeys
import com.cybemex.dione.common.Helper
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class BluetoothPermissionCallback(
    private val permissions: Array<String>,
    private val context: Context,
    private val bluetoothNeeded: Ref.BooleanRef,
    private val permissionsGranted: Ref.BooleanRef,
    private val setupViewModel: BleViewModel,
    private val launcher: ActivityLauncher
) : Lambda<Unit>(1), Function1<Map<String, Boolean>, Unit> {

    override fun invoke(result: Map<String, Boolean>) {
        // A permission that is missing from result or mapped to false sets isConnecting to true.
        // Inside the loop the array is never empty, so notEmpty is always true here.
        permissions.forEach { permission ->
            val notEmpty = permissions.isNotEmpty()
            val granted = result[permission]
            if (granted != true) {
                if (!setupViewModel.isConnecting.value) {
                    setupViewModel.isConnecting.value = notEmpty
                }
            }
        }
        // A missing key gives null, and == true counts that as not granted. The key that is looked
        // up differs below API level S (31) and from S on.
        val isBluetoothPermissionGranted: Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // For Android 11 and below
            result[StringDecoder.decodeString("", (PermissionKeys.seed() xor 0x605a).toShort(), (PermissionKeys.seed() xor 0x9c6).toShort())] == true
        } else {
            // For Android 12 and above
            result[IndexedStringDecoder.decodeIndexedString("", (PermissionKeys.seed() xor 0x5e90).toShort(), (PermissionKeys.seed() xor 0x4584).toShort())] == true
        }

        // Obtains the BluetoothManager through reflection
        val classKey = (PermissionKeys.seed() xor 0x17bb).toShort()
        // Each character is shifted up by twice classKey plus its index. With classKey 5, code 100
        // at index 2 becomes 100 + 5 + 5 + 2 = 112.
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classIndex = 0
        while (classCursor.hasNext()) {
            val next = classCursor.next()
            val codec = CharCodec.forChar(next)
            classCodes[classIndex] = codec.fromCode(classKey + classKey + classIndex + codec.toCode(next))
            classIndex++
        }
        val targetClass = Class.forName(String(classCodes, 0, classIndex))

        val parameterKey = (MethodKeys.seed() xor 0xb97).toShort()
        val parameterCodes = IntArray("".length)
        val parameterCursor = CharCursor("")
        var parameterIndex = 0
        while (parameterCursor.hasNext()) {
            val next = parameterCursor.next()
            val codec = CharCodec.forChar(next)
            // This runs the other way from the class-name loop: 2 × parameterKey + index is
            // subtracted, so with parameterKey 5 the code 112 at index 2 becomes 100.
            parameterCodes[parameterIndex] = codec.fromCode(codec.toCode(next) - (parameterKey + parameterKey + parameterIndex))
            parameterIndex++
        }
        val parameterTypes = arrayOf<Class<*>>(Class.forName(String(parameterCodes, 0, parameterIndex)))
        val arguments = arrayOf<Any>(BluetoothManager::class.java)
        // getMethod finds only public methods whose name and single parameter type both match;
        // otherwise it throws NoSuchMethodException.
        val method = targetClass.getMethod(
            KeyedStringDecoder.decodeWithKey("", (MethodKeys.seed() xor 0xe56).toShort(), (MethodKeys.seed() xor 0x4a7).toShort()),
            *parameterTypes
        )
        val service = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so callers see the invoked method's own exception.
            throw e.cause!!
        }
        val manager = service as BluetoothManager

        val isBluetoothEnabled = manager.adapter.isEnabled

        // Without the permission no flag changes, no navigation happens and no intent is launched.
        if (isBluetoothPermissionGranted) {
            if (isBluetoothEnabled) {
                // Both shared refs read false for their holder from here on, before navigation
                // starts.
                bluetoothNeeded.element = false
                permissionsGranted.element = false
                setupViewModel.navigateTo(BleScreenStates.bleFindingGatewayState, NoOpScopeLambda)
                // The log tag is rebuilt the same way, but each code gets three times tagKey plus
                // its index added.
                val tagKey = (TagKeys.seed() xor 0xffff9ffe.toInt()).toShort()
                val tagCodes = IntArray("".length)
                val tagCursor = CharCursor("")
                var tagIndex = 0
                while (tagCursor.hasNext()) {
                    val next = tagCursor.next()
                    val codec = CharCodec.forChar(next)
                    tagCodes[tagIndex] = codec.fromCode(tagKey + tagKey + tagKey + tagIndex + codec.toCode(next))
                    tagIndex++
                }
                Helper.L.d(String(tagCodes, 0, tagIndex), IndexedDecoder.decodeIndexed("", (MessageKeys.seed() xor 0x7107).toShort()))
            } else {
                // The intent's action string is decoded from IntentKeys-derived values before it
                // is handed to launcher.
                bluetoothNeeded.element = true
                val intent = Intent(ActionDecoder.decodeAction("", (IntentKeys.seed() xor 0x67fe).toShort(), (IntentKeys.seed() xor 0x241f).toShort()))
                launcher.launch(intent)
            }
        }
    }
}
