/*
 * Stores string preferences through a ReflectiveSharedPreferences wrapper's delegate. It clears
 * all of them when a hash of a secure setting and the mdn changes. syncJournal gets that hash from
 * getDeviceHash and compares it with the journal entry read by getPref. On a mismatch it wipes the
 * whole file, then writes the new hash with putPref. Blank keys are ignored on both read and
 * write.
 */
package com.cybemex.dione

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.KeyProviderUd
import bootstrap.KeyTable
import app.reflect.MersenneTwister
import app.reflect.SeedGenerator
import java.lang.reflect.InvocationTargetException

object PrefsUtil {

    /**
     * apply saves in the background, but reads through the same preferences see the true value at
     * once.
     */
    fun ReflectiveSharedPreferences.setSurveyShown() {
        val editor: SharedPreferences.Editor = delegate.edit()
        val key = "isSurveyShown"
        editor.putBoolean(key, true)
        editor.apply()
    }

    /**
     * The clear runs before the journal write so the new hash survives it; swapping the two would
     * erase the hash. With no journal stored, getPref gives an empty string, which never equals
     * the decimal hash, so the first call always wipes the file.
     */
    fun ReflectiveSharedPreferences.syncJournal(context: Context, mdn: String) {
        val newJournal: String = getDeviceHash(context, mdn)
        val currentJournal: String = getPref("journal")
        if (newJournal != currentJournal) {
            delegate.edit().clear().apply()
            putPref("journal", newJournal)
        }
    }

    /**
     * Returns an empty string for a blank key, a missing key or any exception, such as a value of
     * another type stored under the key.
     */
    fun ReflectiveSharedPreferences.getPref(key: String): String {
        var result = ""
        try {
            if (key.isNotBlank()) {
                result = delegate.getString(key, "")!!
            }
        } catch (e: Exception) {
            // ignore exception
        }
        return result
    }

    fun ReflectiveSharedPreferences.putPref(key: String, value: String) {
        if (key.isNotBlank()) {
            delegate.edit().putString(key, value).apply()
        }
    }

    // Hashes a secure setting, read through the context's content resolver, together with the given value.
    fun getDeviceHash(context: Context, mdn: String): String {
        // Builds a class name one character at a time. CodecStep.forCode picks a step for each
        // code, and the code is decoded, shifted by a KeyTable entry mixed with the two
        // seed-derived keys, then encoded again.
        val k1 = (SeedGenerator.getSeedInt() xor -0x73b1).toShort()
        val k2 = (SeedGenerator.getSeedInt() xor -0x1061).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classLength = 0
        while (classCursor.hasNext()) {
            val code = classCursor.next()
            val step = CodecStep.forCode(code)
            classCodes[classLength] = step.encode(
                step.decode(code) - (KeyTable.keys[classLength % KeyTable.keys.size] xor (classLength * k2 + k1))
            )
            classLength++
        }
        val aClass = Class.forName(String(classCodes, 0, classLength))
        val parameterTypes = arrayOfNulls<Class<*>>(0)
        val k3 = (MersenneTwister.nextInt() xor 1292).toShort()
        val methodCodes = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodLength = 0
        while (methodCursor.hasNext()) {
            val code = methodCursor.next()
            val step = CodecStep.forCode(code)
            methodCodes[methodLength] = step.encode(k3 + k3 + methodLength + step.decode(code))
            methodLength++
        }
        // The method name is built the same way with a single key, looked up with no parameters,
        // and called on the context to get its ContentResolver.
        val declaredMethod = aClass.getMethod(String(methodCodes, 0, methodLength), *parameterTypes)
        val methodParams = arrayOfNulls<Any>(0)
        var contentResolver: ContentResolver = try {
            declaredMethod.setAccessible(true)
            declaredMethod.invoke(context, *methodParams) as ContentResolver
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so callers see the exception the invoked method
            // itself threw.
            throw e.cause!!
        }
        val k4 = (KeyProviderUd.getKey() xor -0x3ce7).toShort()
        val settingCodes = IntArray("".length)
        val settingCursor = CharCursor("")
        var settingLength = 0
        while (settingCursor.hasNext()) {
            val code = settingCursor.next()
            val step = CodecStep.forCode(code)
            settingCodes[settingLength] = step.encode(step.decode(code) - (k4 + k4 + settingLength))
            settingLength++
        }
        var secureValue =
            Settings.Secure.getString(contentResolver, String(settingCodes, 0, settingLength))
        // When the setting is absent, a string built by the same per-character scheme takes its
        // place.
        if (secureValue == null) {
            val k5 = (KeyProviderUd.getKey() xor -0x4c42).toShort()
            val k6 = (KeyProviderUd.getKey() xor -0x47ac).toShort()
            val fallbackCodes = IntArray("".length)
            val fallbackCursor = CharCursor("")
            var fallbackLength = 0
            while (fallbackCursor.hasNext()) {
                val code = fallbackCursor.next()
                val step = CodecStep.forCode(code)
                val decoded = step.decode(code)
                fallbackCodes[fallbackLength] = step.encode(
                    (KeyTable.keys[fallbackLength % KeyTable.keys.size] xor (k5 + k5 + fallbackLength * k6)) + decoded
                )
                fallbackLength++
            }
            secureValue = String(fallbackCodes, 0, fallbackLength)
        }
        // String.hashCode of the joined text, as decimal text that can be negative; for example,
        // ab gives 97 * 31 + 98 = 3105.
        return (secureValue + mdn).hashCode().toString()
    }

}
