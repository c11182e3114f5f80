/*
 * Keeps the result of the last speed test as JSON in a SharedPreferences store whose name ends
 * with the user device's id. The constructor builds that name and resolves a method by reflection,
 * invokes it on the context with the name and 0, and keeps the returned SharedPreferences. The
 * three methods then read, replace and remove a single entry in that store.
 */
package com.pelvatix.homeapp.common.utils

import android.content.SharedPreferences
import app.context.ContextProvider
import app.json.JsonCodec
import app.serializers.BuiltinSerializers
import app.reflect.CharCursor
import bootstrap.ClassKeySeed
import app.reflect.CodecStep
import bootstrap.KeyTable
import bootstrap.MethodKeySeed
import bootstrap.NameKeySeed
import bootstrap.ParamKeySeed
import app.reflect.StringDecoder2
import com.pelvatix.homeapp.networkmanagament.equipment.model.LastSpeedTestResult
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import java.lang.reflect.InvocationTargetException

class LastSpeedTestStore {

    /**
     * Resolved once in init; every read and write below goes through this instance.
     */
    val preferences: SharedPreferences

    init {
        val context = ContextProvider.getContext()
        val device: Device? = DeviceUtils.getUserDevice()
        // A missing device gives a null id, which StringBuilder.append writes as the text "null",
        // so every lookup without a device resolves the same store name.
        val deviceId = device?.deviceId

        // Obfuscated name prefix, decoded at runtime and followed by the device id
        val prefixKey1 = (NameKeySeed.value() xor 0x5802).toShort().toInt()
        val prefixKey2 = (NameKeySeed.value() xor 0x34eb).toShort().toInt()
        val prefixChars = IntArray("".length)
        val prefixCursor = CharCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val ch = prefixCursor.next()
            val step = CodecStep.of(ch)
            prefixChars[prefixLength] = step.encode(prefixKey1 + prefixLength + step.decode(ch) + prefixKey2)
            prefixLength++
        }
        val prefsName = StringBuilder(String(prefixChars, 0, prefixLength)).append(deviceId).toString()

        // Target class, parameter type and method name are decoded and resolved reflectively
        val classKey1 = (ClassKeySeed.value() xor 0x427f).toShort().toInt()
        val classKey2 = (ClassKeySeed.value() xor 0x314f).toShort().toInt()
        val classChars = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val ch = classCursor.next()
            val step = CodecStep.of(ch)
            classChars[classLength] = step.encode(step.decode(ch) - (classLength * classKey2 xor classKey1))
            classLength++
        }
        // Class.forName throws ClassNotFoundException out of the constructor when the built name
        // does not resolve.
        val targetClass = Class.forName(String(classChars, 0, classLength))

        val parameterTypes = arrayOfNulls<Class<*>>(2)
        val typeKey1 = (ParamKeySeed.value() xor 0x4e15).toShort().toInt()
        val typeKey2 = (ParamKeySeed.value() xor 0x5a09).toShort().toInt()
        val typeChars = IntArray("".length)
        val typeCursor = CharCursor("")
        var typeLength = 0
        while (typeCursor.hasNext()) {
            val ch = typeCursor.next()
            val step = CodecStep.of(ch)
            typeChars[typeLength] = step.encode(
                step.decode(ch) - (KeyTable.values[typeLength % KeyTable.values.size] xor (typeLength * typeKey2 + typeKey1))
            )
            typeLength++
        }
        parameterTypes[0] = Class.forName(String(typeChars, 0, typeLength))
        // The method is looked up by the first type plus a primitive int, matching the arguments:
        // the store name and 0.
        parameterTypes[1] = Int::class.javaPrimitiveType
        val arguments = arrayOf<Any?>(prefsName, 0)
        val method = targetClass.getMethod(
            StringDecoder2.decode("", (MethodKeySeed.value() xor 0xffff9666.toInt()).toShort()),
            *parameterTypes
        )
        val result = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Unwraps an exception thrown by the invoked method so callers see the original one.
            throw e.cause!!
        }
        // A result that is not a SharedPreferences throws ClassCastException here.
        preferences = result as SharedPreferences
    }

    fun getLastSpeedTest(): LastSpeedTestResult? {
        // Null when nothing was saved; otherwise the JSON that saveLastSpeedTest wrote under the
        // same key is decoded, and the nullable serializer also accepts a stored JSON null.
        val jsonString = preferences.getString("", null)
        return jsonString?.let {
            val json = JsonCodec.instance

            json.decode(BuiltinSerializers.nullable(
                LastSpeedTestResult.serializer()), it)
        }
    }

    fun clearLastSpeedTest() {
        preferences.edit()
            .apply {
                // Removes only the entry the other two methods use; apply commits asynchronously.
                remove("")
                apply()
            }
    }

    fun saveLastSpeedTest(lastSpeedTestResult: LastSpeedTestResult) {
        preferences.edit()
            .apply {
                val json = JsonCodec.instance
                // Overwrites any earlier result under the same key.
                putString("", json.encode(LastSpeedTestResult.serializer(), lastSpeedTestResult))
                apply()
            }
    }
}
