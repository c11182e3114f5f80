/*
 * Handles the two buttons of the no-connection screen, chosen by the action code given at
 * construction. Action 0 reports a retry click to the fragment's tracker and launches a recheck
 * coroutine. Any other code reports a settings-button click and builds an intent. It then resolves
 * a class, two parameter types and a method name by decoding characters. Finally it calls that
 * method reflectively on the fragment's context, with the intent and a null second argument.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.view.View
import analytics.ScreenActionTracker
import app.lifecycle.LifecycleScopes
import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyProvider
import app.reflect.SeedGenerator
import app.reflect.TaskRegistry
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.common.view.NoConnectionErrorFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class NoConnectionClickListener(
    private val fragment: NoConnectionErrorFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 selects retry; every other value, negatives included, takes the settings path.
        when (action) {
            0 -> {
                val performanceTimer = fragment.performanceTimer
                val value = VZAnalyticConstants.Value.RetryButton
                ((performanceTimer) as ScreenActionTracker).reportClick(value)
                // The scope comes from the fragment through LifecycleScopes; the recheck coroutine
                // gets the fragment and a null second argument.
                i9_2.m(LifecycleScopes.scopeOf(fragment), null, null, NoConnectionRecheckCoroutine(fragment, null), 3)
            }
            else -> {
                val performanceTimer = fragment.performanceTimer
                val value = VZAnalyticConstants.Value.GoToSettingAppsButton
                ((performanceTimer) as ScreenActionTracker).reportClick(value)
                // requireContext throws IllegalStateException if the fragment is not attached,
                // before any intent is built.
                val context: Context = fragment.requireContext()
                // Each key here and below is a KeyProvider mask XORed with a constant, then
                // narrowed to its low 16 bits by toShort.
                val intent = Intent(BootstrapUtils.decodeShiftedString("", (KeyProvider.nextMask() xor 0xffffdffd.toInt()).toShort(), (KeyProvider.nextMask() xor 0xffffcac7.toInt()).toShort()))
                TaskRegistry.initialize()
                val classOffset = (KeyProvider.nextMask() xor 0xffffd5af.toInt()).toShort()
                val classShift = (KeyProvider.nextMask() xor 0xffffc362.toInt()).toShort()
                val classChars = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                // Decodes the class name one character at a time. CodecStep picks a codec for each
                // char, and the output code is the input code plus offset, shift and the char's
                // index, so equal chars at different positions decode differently.
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val step = CodecStep.forChar(ch)
                    classChars[classLength] = step.fromCode(classOffset + classLength + step.toCode(ch) + classShift)
                    classLength++
                }
                // Class.forName throws ClassNotFoundException if the decoded name matches no
                // class.
                val targetClass = Class.forName(String(classChars, 0, classLength))
                // Both slots are filled, by the two decodings below, before getMethod reads them.
                val parameterTypes = arrayOfNulls<Class<*>>(2)
                val paramKey = (KeyProvider.nextMask() xor 0xffff8d35.toInt()).toShort()
                val paramStep = (KeyProvider.nextMask() xor 0xffffb6cf.toInt()).toShort()
                val paramChars = IntArray("".length)
                val paramCursor = CharCursor("")
                var paramLength = 0
                while (paramCursor.hasNext()) {
                    val ch = paramCursor.next()
                    val step = CodecStep.forChar(ch)
                    // Each code is reduced by (index × step) XOR key, so the amount removed
                    // depends on position: at index 0 it is key, and at index 1 it is step XOR
                    // key.
                    paramChars[paramLength] = step.fromCode(step.toCode(ch) - ((paramLength * paramStep) xor paramKey.toInt()))
                    paramLength++
                }
                parameterTypes[0] = Class.forName(String(paramChars, 0, paramLength))
                // The second type name is decoded through decodeMixedString with SeedGenerator
                // seeds rather than KeyProvider masks.
                parameterTypes[1] = Class.forName(BootstrapUtils.decodeMixedString("", (SeedGenerator.nextSeed() xor 0xffffa8e6.toInt()).toShort(), (SeedGenerator.nextSeed() xor 0xffffb61d.toInt()).toShort()))
                // Argument order matches parameterTypes: the intent first, then null for the
                // second parameter.
                val args = arrayOf<Any?>(intent, null)
                val methodKey = (KeyProvider.nextMask() xor 0xffffbb5a.toInt()).toShort()
                val methodChars = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodLength = 0
                while (methodCursor.hasNext()) {
                    val ch = methodCursor.next()
                    val step = CodecStep.forChar(ch)
                    // Each code rises by twice methodKey plus its index, so at index 3 the rise is
                    // 2·methodKey + 3.
                    methodChars[methodLength] = step.fromCode(methodKey + methodKey + methodLength + step.toCode(ch))
                    methodLength++
                }
                // getMethod finds only public methods, inherited ones included, and throws
                // NoSuchMethodException when none matches the name and both types.
                val method: Method = targetClass.getMethod(String(methodChars, 0, methodLength), *parameterTypes)
                try {
                    method.isAccessible = true
                    // The method is looked up on targetClass but invoked on context, so context
                    // must be an instance of that class, or invoke throws
                    // IllegalArgumentException.
                    method.invoke(context, *args)
                } catch (e: InvocationTargetException) {
                    // Rethrows the called method's own exception rather than the reflection
                    // wrapper, so callers see the original failure.
                    throw e.cause!!
                }
            }
        }
    }
}
