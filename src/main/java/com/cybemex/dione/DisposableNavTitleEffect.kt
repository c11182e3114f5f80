/*
 * Acts as a Compose DisposableEffect body: it registers a lifecycle observer and returns the
 * result that Compose disposes later. On each ON_START the observer resolves the "continue setup"
 * title by calling a reflectively loaded method on the context. It publishes that title to
 * HostAppEventBridge.navTitle and the local state. It fills the shared ref with a default when the
 * ref is empty, then sends a three-property JSON object to the view model's analytics. The class
 * name, method name and JSON keys are all rebuilt at run time from character codes.
 */
package com.cybemex.dione

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProviderJi2
import app.reflect.KeyProviderTL
import app.reflect.KeyProviderXn2
import app.reflect.KeyProviderZd
import bootstrap.KeyedDecoder
import bootstrap.PairedDecoder
import com.google.gson.JsonObject
import com.cybemex.dione.common.HostAppEventBridge
import com.cybemex.dione.fwa.R
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Ref

class DisposableNavTitleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val ref: Ref.ObjectRef<String>,
    private val viewModel: AntennaViewModel,
    private val state: MutableState<String>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        return createEffect(disposableEffectScope)
    }

    /**
     * Passes both the owner and the observer to LifecycleObserverRemover, which is the
     * DisposableEffectResult Compose calls when the effect leaves composition.
     */
    fun createEffect(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleEventObserver =
            LifecycleEventObserver { owner: LifecycleOwner, event: Lifecycle.Event ->
                onLifecycleEvent(
                    context, ref, viewModel, state,
                    owner, event
                )
            }
        // If the owner is already started, the lifecycle replays the missed events to a new
        // observer, so ON_START can arrive during this call.
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        return LifecycleObserverRemover(
            lifecycleOwner,
            lifecycleEventObserver
        )
    }

    companion object {
        fun onLifecycleEvent(
            context: Context,
            ref: Ref.ObjectRef<String>,
            viewModel: AntennaViewModel,
            state: MutableState<String>,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            // Other events are ignored. This runs again each time the owner restarts, so the title
            // and the nav event are re-sent every time.
            if (event == Lifecycle.Event.ON_START) {
                val titleContinueSetup = R.string.title_continue_setup
                // The title is looked up reflectively through an encoded class and method name
                val classKey = (KeyProviderJi2.key() xor 0x5355).toShort().toInt()
                val classStep = (KeyProviderJi2.key() xor 0x5034).toShort().toInt()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                // Each character goes through CodecStep to a code, is shifted down by (position *
                // classStep xor classKey), and is mapped back. The output array has the input's
                // length, so it can never overflow.
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val codec = CodecStep.forChar(ch)
                    classCodes[classLength] = codec.charOf(codec.codeOf(ch) - (classLength * classStep xor classKey))
                    classLength++
                }
                // forName fails if the rebuilt name does not resolve, and getMethod requires a
                // public method that takes a single int.
                val targetClass = Class.forName(String(classCodes, 0, classLength))
                val method = targetClass.getMethod(
                    PairedDecoder.decode(
                        "",
                        (KeyProviderXn2.key() xor 0x5a07).toShort(),
                        (KeyProviderXn2.key() xor 0x4a89).toShort()
                    ),
                    Int::class.javaPrimitiveType
                )
                // InvocationTargetException is unwrapped so callers see the method's own
                // exception; the !! assumes that exception has a cause.
                val title = try {
                    method.isAccessible = true
                    method.invoke(context, titleContinueSetup)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The cast fails if the method returns anything other than a String. The state
                // copies navTitle, and "?: ''" covers a null in navTitle.
                HostAppEventBridge.navTitle.value = title as String
                state.value = HostAppEventBridge.navTitle.value ?: ""
                // The ref is shared with the caller, so a value set elsewhere or on an earlier
                // start is kept.
                if (ref.element.isEmpty()) {
                    val defaultKey = (KeyProviderZd.key() xor 0x571a).toShort().toInt()
                    val defaultCodes = IntArray("".length)
                    val defaultCursor = CharCursor("")
                    var defaultLength = 0
                    while (defaultCursor.hasNext()) {
                        val ch = defaultCursor.next()
                        val codec = CodecStep.forChar(ch)
                        // This rule adds 2 * defaultKey + position to each code, where the
                        // class-name loop subtracted an XOR.
                        defaultCodes[defaultLength] = codec.charOf(defaultKey + defaultKey + defaultLength + codec.codeOf(ch))
                        defaultLength++
                    }
                    ref.element = String(defaultCodes, 0, defaultLength)
                }
                // addProperty overwrites on a repeated key, so the three keys are expected to
                // differ for all three values to survive.
                val jsonObject = JsonObject()
                val titleValue = state.value
                val firstKey = (KeyProviderXn2.key() xor 0x63c9).toShort().toInt()
                val firstCodes = IntArray("".length)
                val firstCursor = CharCursor("")
                var firstLength = 0
                while (firstCursor.hasNext()) {
                    val ch = firstCursor.next()
                    val codec = CodecStep.forChar(ch)
                    // Subtracts 2 * firstKey + position from each code.
                    firstCodes[firstLength] = codec.charOf(codec.codeOf(ch) - (firstKey + firstKey + firstLength))
                    firstLength++
                }
                jsonObject.addProperty(String(firstCodes, 0, firstLength), titleValue)
                val element = ref.element
                val secondKey = (KeyProviderTL.key() xor 0x7f04).toShort().toInt()
                val secondStep = (KeyProviderTL.key() xor 0x3ba).toShort().toInt()
                val secondCodes = IntArray("".length)
                val secondCursor = CharCursor("")
                var secondLength = 0
                while (secondCursor.hasNext()) {
                    val ch = secondCursor.next()
                    val codec = CodecStep.forChar(ch)
                    val code = codec.codeOf(ch)
                    // The position cycles through KeyedDecoder.keys by modulo; with 3 keys,
                    // position 4 uses keys[1]. The XOR result is then added to the code.
                    secondCodes[secondLength] = codec.charOf(
                        (KeyedDecoder.keys[secondLength % KeyedDecoder.keys.size] xor
                            (secondKey + secondKey + secondLength * secondStep)) + code
                    )
                    secondLength++
                }
                jsonObject.addProperty(String(secondCodes, 0, secondLength), element)
                val thirdKey = (KeyProviderJi2.key() xor 0x2d01).toShort().toInt()
                val thirdCodes = IntArray("".length)
                val thirdCursor = CharCursor("")
                var thirdLength = 0
                while (thirdCursor.hasNext()) {
                    val ch = thirdCursor.next()
                    val codec = CodecStep.forChar(ch)
                    // Adds 3 * thirdKey + position to each code.
                    thirdCodes[thirdLength] = codec.charOf(thirdKey + thirdKey + thirdKey + thirdLength + codec.codeOf(ch))
                    thirdLength++
                }
                jsonObject.addProperty(
                    String(thirdCodes, 0, thirdLength),
                    KeyedDecoder.decode("", (KeyProviderZd.key() xor 0x7041).toShort())
                )
                // Sent once per ON_START, after all three properties are set.
                viewModel.analytics.sendNavEvent(jsonObject)
            }
        }
    }
}
