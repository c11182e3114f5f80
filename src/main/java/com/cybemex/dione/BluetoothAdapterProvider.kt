/*
 * Koin definition that produces a BluetoothAdapter and ignores Koin's parameters. It reads the
 * Android context from the scope. It then decodes a class name, a parameter type name, a method
 * name and one argument. It calls that method on the context by reflection and returns the adapter
 * of the BluetoothManager it gets back.
 */
package com.cybemex.dione

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import codec.BaseKey
import codec.CharCodec
import codec.CodeReader
import codec.NameDecoder
import codec.NameKey
import codec.SingleKeyDecoder
import codec.TypeKey
import java.lang.reflect.InvocationTargetException
import org.koin.android.ext.koin.androidContext

val BluetoothAdapterProvider: Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, BluetoothAdapter> =
    { scope: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
        val context = scope.androidContext()
        val argument = SingleKeyDecoder.decode("", (BaseKey.value() xor 0x3eab).toShort())
        val targetClass = Class.forName(NameDecoder.decodeName("", (NameKey.value() xor 0xffff9cdf.toInt()).toShort()))
        val parameterTypes = arrayOf<Class<*>>(Class.forName(NameDecoder.decodeTypeName("", (TypeKey.value() xor 0x7bbd).toShort())))
        val arguments = arrayOf<Any?>(argument)
        val offset = (BaseKey.value() xor 0x75ed).toShort()
        val shift = (BaseKey.value() xor 0x75e5).toShort()
        val methodName = IntArray("".length)
        val reader = CodeReader("")
        var length = 0
        while (reader.hasNext()) {
            val code = reader.next()
            val charCodec = CharCodec.of(code)
            // Each decoded character is its index in its CharCodec minus offset, minus its own
            // position, minus shift. So the same code at position 0 and at position 3 decodes to
            // characters three indexes apart.
            methodName[length] = charCodec.fromIndex(charCodec.toIndex(code) - (offset + length) - shift)
            length++
        }
        val method = targetClass.getMethod(String(methodName, 0, length), *parameterTypes)
        val result: Any?
        try {
            method.isAccessible = true
            // The context is the receiver of the reflective call, and the decoded value is its
            // only argument.
            result = method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so callers see the exception that the target method
            // itself threw.
            throw e.cause!!
        }
        (result as BluetoothManager).adapter
    }
