/*
 * Registers a lifecycle observer for a Compose DisposableEffect and returns a
 * LifecycleObserverRemover built from the same owner and observer as the effect's disposal result.
 * On each ON_RESUME it looks up a method on the context by reflection, calls it with the 5G
 * compass title resource id and writes the String it returns into HostAppEventBridge.navTitle. On
 * ON_PAUSE it cancels the view model's job, if there is one.
 */
package com.cybemex.dione

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cybemex.dione.common.HostAppEventBridge
import com.cybemex.dione.fwa.R
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeySource
import app.reflect.PcgRandom
import bootstrap.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class NavTitleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val viewModel: AntennaViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    private fun onLifecycleEvent(
        lifecycleOwner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val navTitle = HostAppEventBridge.navTitle
            val titleResId = R.string.title_5G_compass
            // Resolve the title string by invoking a looked-up method on the context
            val classKey = (KeySource.key() xor 0x4d0).toShort()
            val classOffset = (KeySource.key() xor 0x4975).toShort()
            // The buffer is sized to the source text; each character is mapped through its
            // CodecStep, shifted by classOffset minus classKey plus its position, and the result
            // names the class loaded next.
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val step = CodecStep.of(ch)
                codePoints[length] = step.encode(step.decode(ch) - (classKey + length) + classOffset)
                length++
            }
            // Class.forName throws ClassNotFoundException if the built name matches no class.
            val contextClass = Class.forName(String(codePoints, 0, length))
            // getMethod finds only public methods, so the decoded name must match a public method
            // that takes one primitive int, the type of titleResId; otherwise it throws
            // NoSuchMethodException.
            val method: Method = contextClass.getMethod(
                StringDecoder.decode(
                    "",
                    (PcgRandom.nextInt() xor 0xffffafd0.toInt()).toShort(),
                    (PcgRandom.nextInt() xor 0xffffe722.toInt()).toShort(),
                ),
                Int::class.javaPrimitiveType,
            )
            val title = try {
                method.isAccessible = true
                method.invoke(context, titleResId)
            } catch (e: InvocationTargetException) {
                // Unwrapping the cause means callers see the exception thrown by the invoked
                // method itself, not the reflection wrapper.
                throw e.cause!!
            }
            // The cast throws if the method returns a non-String value, or if it returns null.
            navTitle.value = title as String
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            viewModel.job?.cancel() // Cancel the running job when the screen is paused
        }
    }

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { source, event ->
            this.onLifecycleEvent(source, event)
        }
        // A new observer is added on every effect run, and the returned remover is the only
        // reference kept to it.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverRemover(lifecycleOwner, observer)
    }
}
