/*
 * Handles clicks on the sensitivity level screen. Kind 0 saves the selected level: it reports the
 * click, stores the level through the page state, shows a saving progress dialog and observes the
 * notification interval with saveObserver. Any other kind builds an Intent whose action and extra
 * key are decoded at run time, using keys derived from KeyProvider and ExtraKeyProvider. It fills
 * that extra with a string returned by a no-argument method called reflectively on the fragment's
 * context, then refreshes TaskRegistry and starts the activity.
 */
package app.binding2

import android.content.Intent
import android.view.View
import app.home.ProgressConfig
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsSensitivityLevelFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import java.lang.reflect.InvocationTargetException
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import app.reflect.ExtraKeyProvider
import app.reflect.KeyProvider
import app.reflect.StringCodec
import app.reflect.TaskRegistry

/** `View.OnClickListener` implementations used by SettingsSensitivityLevelFragment, selected by [kind]. */
class SensitivityClickListener(
    val fragment: SettingsSensitivityLevelFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        when (kind) {
            0 -> {
                with(fragment) {
                    performanceTimer.reportClick(VZAnalyticConstants.Value.SensitivityLevelSaveButton)
                    // Progress is shown without a config first, and shown again below with the
                    // saving title once the save request has been made.
                    showProgress(null)
                    getPageState().saveUserSelectedSensitivityLevel(sensitivityLevel)
                    showProgress(ProgressConfig(getString(R.string.saving_Title), ""))
                    // The observer is tied to viewLifecycleOwner, so it is dropped when the
                    // fragment's view is destroyed.
                    getPageState().notificationInterval.observe(viewLifecycleOwner, saveObserver)
                }
            }

            else -> {
                with(fragment) {
                    val action = CodecUtil.decode(
                        "",
                        (KeyProvider.value() xor 0x4ae1).toShort(),
                        (KeyProvider.value() xor 0x75a7).toShort(),
                    )
                    val intent = Intent(action)
                    var contextValue: String? = null
                    val ctx = context
                    // Without an attached context the extra is still added, with a null value.
                    if (ctx != null) {
                        // Decode the class and method names, then invoke that method on the context reflectively.
                        val classKey = (KeyProvider.value() xor 0x571a).toShort()
                        val classCodePoints = IntArray("".length)
                        val classCursor = CharCursor("")
                        var classLength = 0
                        while (classCursor.hasNext()) {
                            val codePoint = classCursor.next()
                            val step = CodecStep.of(codePoint)
                            // Class-name decoding adds the key XORed with the character index to
                            // each value. For example, key 5 at index 2 adds 7. CodecStep, picked
                            // per code point, converts between the code point and the number being
                            // shifted.
                            classCodePoints[classLength] = step.encode((classKey.toInt() xor classLength) + step.decode(codePoint))
                            classLength++
                        }
                        val targetClass = Class.forName(String(classCodePoints, 0, classLength))
                        val methodKey = (KeyProvider.value() xor 0x7255).toShort()
                        val methodCodePoints = IntArray("".length)
                        val methodCursor = CharCursor("")
                        var methodLength = 0
                        while (methodCursor.hasNext()) {
                            val codePoint = methodCursor.next()
                            val step = CodecStep.of(codePoint)
                            // Method-name decoding subtracts key XOR index instead of adding it,
                            // so index 0 shifts by the key itself.
                            methodCodePoints[methodLength] = step.encode(step.decode(codePoint) - (methodKey.toInt() xor methodLength))
                            methodLength++
                        }
                        val method = targetClass.getMethod(String(methodCodePoints, 0, methodLength))
                        // getMethod finds only public methods, and setting isAccessible comes
                        // before the call.
                        val result = try {
                            method.isAccessible = true
                            method.invoke(ctx)
                        } catch (e: InvocationTargetException) {
                            // Unwrapping rethrows the exception raised inside the invoked method
                            // rather than the reflection wrapper.
                            throw e.cause!!
                        }
                        // A null result leaves the extra null, and a non-String result throws
                        // ClassCastException.
                        contextValue = result as String?
                    }
                    intent.putExtra(
                        StringCodec.decode("", (ExtraKeyProvider.value() xor 0x3029).toShort()),
                        contextValue,
                    )
                    TaskRegistry.refresh()
                    startActivity(intent)
                }
            }
        }
    }
}
