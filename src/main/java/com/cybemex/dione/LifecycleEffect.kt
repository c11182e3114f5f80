/*
 * Body of a DisposableEffect that watches a lifecycle owner. On each ON_START it sets the
 * navigation title from a string resource and copies it into titleState. It fills result when
 * result is empty. It then sends an analytics event made of three key/value pairs. The observer is
 * registered when the effect runs. It is handed to a LifecycleObserverRemover, which is returned
 * as the effect's dispose result.
 */
package com.cybemex.dione

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as y_2
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.MaskSource
import app.reflect.PcgRandom
import app.reflect.RandomSource
import bootstrap.SaltSource
import bootstrap.SeedSource
import bootstrap.ShiftDecoder
import bootstrap.ShiftSource
import app.reflect.StringCodec
import bootstrap.TextDecoder
import app.reflect.Util
import com.google.gson.JsonObject
import com.cybemex.dione.common.HostAppEventBridge
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Ref

internal class LifecycleEffect(
    val lifecycleOwner: y_2,
    private val context: Context,
    private val result: Ref.ObjectRef<String>,
    private val repository: AntennaViewModel,
    private val titleState: MutableState<String>
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Forwards every event to the static handler together with the captured state.
        val observer = androidx.lifecycle.LifecycleEventObserver { owner, event ->
            onLifecycleEvent(context, result, repository, titleState, owner, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverRemover(lifecycleOwner, observer)
    }

    companion object {

        @JvmStatic
        fun onLifecycleEvent(
            context: Context,
            result: Ref.ObjectRef<String>,
            repository: AntennaViewModel,
            titleState: MutableState<String>,
            owner: y_2,
            event: Lifecycle.Event
        ) {
            // Every other lifecycle event is ignored. This block runs again on each return to the
            // started state.
            if (event == Lifecycle.Event.ON_START) {
                val bridge = HostAppEventBridge
                val navTitle = bridge.navTitle
                val titleRes = com.cybemex.dione.fwa.R.string.title_retry_5G_compass

                // The title is resolved through a method looked up by reflection on a runtime-decoded class
                val classKey = (SeedSource.lazyInt() xor 0x4985).toShort()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val code = classCursor.next()
                    val step = CodecStep.of(code)
                    // Each output code is built from three times the key, plus the character's
                    // position, plus the character's own code.
                    classCodes[classLength] = step.fromCode(classKey + classKey + classKey + classLength + step.toCode(code))
                    classLength++
                }
                // Throws ClassNotFoundException if the built name does not resolve, and getMethod
                // throws if there is no public method that takes a single int.
                val targetClass = Class.forName(String(classCodes, 0, classLength))
                val method = targetClass.getMethod(
                    TextDecoder.decode("", (SaltSource.lazyInt() xor 0xffffe270.toInt()).toShort()),
                    Int::class.javaPrimitiveType
                )
                val title = try {
                    method.isAccessible = true
                    // The reflected method is called on the context with the retry title resource
                    // id.
                    method.invoke(context, titleRes)
                } catch (e: InvocationTargetException) {
                    // The wrapper exception is unwrapped, so callers see the exception the method
                    // itself threw.
                    throw e.cause!!
                }
                navTitle.value = title as String

                // Reads the title back from the bridge; a null value becomes an empty string in
                // titleState.
                val di = bridge.navTitle.value as String?
                titleState.value = di ?: ""

                // Only an empty result is replaced, so a value set earlier stays in place on later
                // starts.
                if ((result.element as CharSequence).isEmpty()) {
                    val key = ShiftDecoder.decode(
                        "",
                        (MaskSource.lazyInt() xor 0x7efc).toShort(),
                        (MaskSource.lazyInt() xor 0x1295).toShort()
                    )
                    result.element = key
                }

                // The event carries three properties: the current title, the current result, and a
                // third value decoded below.
                val eventData = JsonObject().also {
                    val k = StringCodec.decodeStringAlt(
                        "",
                        (RandomSource.lazyInt() xor 0x6ca2).toShort()
                    )
                    val v = titleState.value
                    it.addProperty(k, v)

                    val k2 = Util.decodeText(
                        "",
                        (PcgRandom.lazyInt() xor 0x2352).toShort()
                    )
                    val v2 = result.element
                    it.addProperty(k2, v2)

                    val k3 = Util.decodeKeyed(
                        "",
                        (RandomSource.lazyInt() xor 0x38e6).toShort()
                    )
                    val valueKey = (ShiftSource.lazyInt() xor 0x6d70).toShort()
                    val valueOffset = (ShiftSource.lazyInt() xor 0x4187).toShort()
                    val valueCodes = IntArray("".length)
                    val valueCursor = CharCursor("")
                    var valueLength = 0
                    while (valueCursor.hasNext()) {
                        val code = valueCursor.next()
                        val step = CodecStep.of(code)
                        // Unlike the class name above, each code here has the key plus the
                        // character's position and an offset subtracted from it.
                        valueCodes[valueLength] = step.fromCode(step.toCode(code) - (valueKey + valueLength) - valueOffset)
                        valueLength++
                    }
                    val v3 = String(valueCodes, 0, valueLength)
                    it.addProperty(k3, v3)
                }
                // Sent on every ON_START, so each return to the screen logs another navigation
                // event.
                repository.analytics.sendNavEvent(eventData)
            }
        }
    }
}
