/*
 * Handles a click in one of two places, choosing the behavior by mode and casting its five untyped
 * constructor slots to the types that mode expects. In mode 0 it takes the trimmed new name from
 * the rename dialog and starts a rename task for the registration with the shared session. It then
 * re-enables the OK button and closes the dialog. In any other mode, a pressed switch on a device
 * row sets the button label and the item's paused flag from the device's blocked state. It then
 * either registers a result listener and shows a confirmation dialog, or shows progress and sends
 * a device flag change through the view model.
 */
package app.registration

import androidx.core.view.ViewCompat
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.t_2
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import analytics.ScreenActionTracker
import app.binding.ActivityBubbleViewBinding
import app.callbacks.FragmentResultHandler
import app.connecteddevices.DeviceDetailViewModel
import app.parentalcontrol.EQTemplateActionWithEnableDisableState
import com.pelvatix.homeapp.networkmanagament.devices.adapter.DeviceActionListener
import app.devices.ConnectedDevicesAdapter
import app.devices.ConnectedDevicesHolder as DeviceItemViewHolder
import app.tasks.AppDialog
import app.dialog.BaseDialog
import app.constants2.AnalyticsTracker
import app.ui.binding.RenameRegDialogBinding
import app.reflect.CharCursor
import bootstrap.CipherSeed
import app.reflect.CodecStep
import bootstrap.MaskSeed
import bootstrap.OffsetSeed
import bootstrap.PadSeed
import bootstrap.ShiftSeed
import bootstrap.StringDecoder
import bootstrap.TextDecoder
import com.dorrotro.android.client.appsdk_plus.RegData
import com.dorrotro.android.client.utils.ActivityProxy
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

// Mode 0 renames a registration; any other mode toggles a device's internet pause.
class PauseInternetClickListener(@JvmField val owner: Any, @JvmField val holder: Any, @JvmField val payload: Any, @JvmField val target: Any, @JvmField val callback: Any, @JvmField val mode: Int) : View.OnClickListener {
    public override fun onClick(view: View) {
        // The slots owner, holder, payload, target and callback mean different things in each
        // mode, and each cast below throws ClassCastException if the creator passed the wrong type
        // for this mode.
        when (this.mode) {
            0 -> {
                val token: TokenDeregistrationFragment = this.owner as TokenDeregistrationFragment
                val binding: RenameRegDialogBinding = this.holder as RenameRegDialogBinding
                val userInfoJson: JSONObject = this.payload as JSONObject
                val btOk: View = this.target as View
                val dialog: BaseDialog = this.callback as AppDialog
                val selectedIndex: Int = TokenDeregistrationFragment.DEFAULT_INDEX
                val regData = RegData()
                // Trimming drops leading and trailing characters at or below a space, so input
                // made only of whitespace gives an empty authenticator name.
                regData.authenticatorName = binding.etRenameReg.getText().toString().trim { it <= ' ' }
                val appState: AppState = token.holder as AppState
                // requireActivity throws IllegalStateException if the fragment is detached, so
                // this click must arrive while the fragment is attached.
                val fragmentActivity: FragmentActivity = token.requireActivity()
                val viewModel: RegistrationViewModel? = token.dataHolder as RegistrationViewModel?
                val activityProxy: ActivityProxy = ActivityProxy.createFromActivity(fragmentActivity)
                // The task gets the shared SDK and session from AppState, the user JSON given to
                // this listener, the new name and the nullable view model, and it runs with a
                // proxy that wraps the fragment's activity.
                RenameRegistrationTask(AppState.sdk, AppState.sessionData, userInfoJson, regData, viewModel).execute(*arrayOf(activityProxy))
                // The OK button is re-enabled and the dialog dismissed right after execute is
                // called, without waiting for the task to finish.
                btOk.setEnabled(true)
                dialog.dismiss()
                return
            }

            else -> {
                val switchState: EQTemplateActionWithEnableDisableState = this.owner as EQTemplateActionWithEnableDisableState
                val viewHolder: DeviceItemViewHolder = this.holder as DeviceItemViewHolder
                val context: Context = this.payload as Context
                val deviceItem: ConnectedDevicesAdapter = this.target as ConnectedDevicesAdapter
                val listener: DeviceActionListener = this.callback as DeviceActionListener
                val viewType: Int = DeviceItemViewHolder.DEFAULT_VIEW_TYPE
                // Nothing happens unless the switch's flag is set and the view reports a pressed
                // state; otherwise control goes straight to the return below.
                if (switchState.statusFlag && view.isPressed()) {
                    val progressButton: PrimaryButton = (viewHolder.binding as ActivityBubbleViewBinding).roomNameActivityLevelText as PrimaryButton

                    // The resource lookup is resolved reflectively on the context.
                    val classSeedHigh: Short = (CipherSeed.current() xor 0xffffe6bc.toInt()).toShort()
                    // Each seed XORs the current cipher value with a constant and keeps only the
                    // low 16 bits through toShort.
                    val classSeedLow: Short = (CipherSeed.current() xor 0xffffa5ef.toInt()).toShort()
                    // The output array holds one code per input code, so the loop can never write
                    // past its end.
                    val classNameCodes = IntArray("".length)
                    val classNameCursor = CharCursor("")
                    var classNameLength = 0
                    while (classNameCursor.hasNext()) {
                        val code = classNameCursor.next()
                        val step = CodecStep.forCode(code)
                        // Each output code is the decoded input plus both seeds plus its position,
                        // so equal inputs at positions 0 and 1 differ by one before re-encoding.
                        classNameCodes[classNameLength] = step.encode(classSeedHigh + classNameLength + step.decode(code) + classSeedLow)
                        classNameLength++
                    }
                    // Class.forName throws ClassNotFoundException if the built name matches no
                    // class.
                    val contextClass: Class<*> = Class.forName(String(classNameCodes, 0, classNameLength))
                    val parameterTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    val arguments = arrayOf<Any?>(R.string.pause_internet_on)
                    // The method is looked up by name with a single int parameter, which matches
                    // the string resource id passed as the only argument; getMethod finds only
                    // public methods.
                    val method: Method = contextClass.getMethod(StringDecoder.decode("", (MaskSeed.current() xor 0x3b84).toShort(), (MaskSeed.current() xor 0x73f8).toShort()), *parameterTypes)
                    val resolvedObject: Any?
                    try {
                        method.setAccessible(true)
                        resolvedObject = method.invoke(context, *arguments)
                    } catch (e: InvocationTargetException) {
                        // Rethrowing the cause surfaces the exception raised inside the invoked
                        // method rather than the reflection wrapper, and the non-null assertion
                        // assumes such a cause exists.
                        throw e.cause!!
                    }
                    // The invoked method must return a String, or this cast throws.
                    val pauseLabel: String = resolvedObject as String
                    // The resolved label is given to the button's accessibility delegate.
                    ViewCompat.setAccessibilityDelegate(progressButton, t_2(false, pauseLabel, null))

                    val details: DeviceDetails? = deviceItem.deviceDetails
                    val binding = viewHolder.binding
                    // Only an explicit true counts as blocked, so null details or a null or false
                    // flag take the else branch.
                    if (details != null && details.blocked == true) {
                        ((binding as ActivityBubbleViewBinding).roomNameActivityLevelText as PrimaryButton).setText(TextDecoder.decode("", (ShiftSeed.current() xor 0x28ea).toShort(), (ShiftSeed.current() xor 0x215e).toShort()))
                        // This flag records the state just shown on the button, and the decision
                        // below reads it back.
                        deviceItem.internetPaused = true
                    } else {
                        val labelView: TextView = (binding as ActivityBubbleViewBinding).roomNameActivityLevelText as PrimaryButton
                        val labelSeed: Short = (ShiftSeed.current() xor 0x5560).toShort()
                        val labelCodes = IntArray("".length)
                        val labelCursor = CharCursor("")
                        var labelLength = 0
                        while (labelCursor.hasNext()) {
                            val code = labelCursor.next()
                            val step = CodecStep.forCode(code)
                            // Each code is three times the seed plus its position plus the decoded
                            // input.
                            labelCodes[labelLength] = step.encode(labelSeed + labelSeed + labelSeed + labelLength + step.decode(code))
                            labelLength++
                        }
                        labelView.setText(String(labelCodes, 0, labelLength))
                        deviceItem.internetPaused = false
                    }
                    // Example: blocked true sets internetPaused true, so shouldPause is false and
                    // the code shows progress and sends the flag. Blocked false or missing gives
                    // shouldPause true, which leads to the confirmation dialog.
                    val shouldPause: Boolean = !deviceItem.internetPaused
                    // The callback must be the details fragment, or this cast throws.
                    val fragment: ConnectedDevicesDetailsFragment = listener as ConnectedDevicesDetailsFragment
                    // The action key is set before branching, so both paths see the same key.
                    fragment.currentActionKey = fragment.blockedKey
                    if (shouldPause) {
                        // Both branches report the same click value before acting.
                        val tracker: AnalyticsTracker = fragment.analyticsTracker
                        val value: VZAnalyticConstants.Value = VZAnalyticConstants.Value.PauseInternetButton
                        (tracker as ScreenActionTracker).reportClick(value)
                        val supportFragmentManager: FragmentManager = fragment.requireActivity().getSupportFragmentManager()
                        val viewLifecycleOwner: LifecycleOwner = fragment.getViewLifecycleOwner()
                        // The listener is registered before the dialog is shown so that its answer
                        // can reach the handler. Tying it to the view lifecycle owner removes it
                        // when the fragment's view is destroyed, and a later registration under
                        // the same key replaces it.
                        val resultHandler = FragmentResultHandler(6, fragment)
                        val keySeed: Short = (MaskSeed.current() xor 0x6d38).toShort()
                        val keyCodes = IntArray("".length)
                        val keyCursor = CharCursor("")
                        var keyLength = 0
                        while (keyCursor.hasNext()) {
                            val code = keyCursor.next()
                            val step = CodecStep.forCode(code)
                            // Here the seed term is subtracted: the decoded input minus three
                            // times the seed and the position.
                            keyCodes[keyLength] = step.encode(step.decode(code) - (keySeed + keySeed + keySeed + keyLength))
                            keyLength++
                        }
                        supportFragmentManager.setFragmentResultListener(String(keyCodes, 0, keyLength), viewLifecycleOwner, resultHandler)
                        val title: String = fragment.getString(R.string.pause_internet_text)
                        val detail: String = fragment.getString(R.string.pause_internet_detail_text)
                        val detail2: String = fragment.getString(R.string.pause_internet_detail_text2)
                        val question: String = fragment.getString(R.string.you_want_to_continue)
                        val noteSeedHigh: Short = (PadSeed.current() xor 0x2888).toShort()
                        val noteSeedLow: Short = (PadSeed.current() xor 0x6cd3).toShort()
                        val noteCodes = IntArray("".length)
                        val noteCursor = CharCursor("")
                        var noteLength = 0
                        while (noteCursor.hasNext()) {
                            val code = noteCursor.next()
                            val step = CodecStep.forCode(code)
                            // Each code is the high seed plus its position plus the decoded input,
                            // minus the low seed.
                            noteCodes[noteLength] = step.encode(noteSeedHigh + noteLength + step.decode(code) - noteSeedLow)
                            noteLength++
                        }
                        val note = String(noteCodes, 0, noteLength)
                        val okay: String = fragment.getString(R.string.okay_text)
                        val cancel: String = fragment.getString(R.string.cancel_under_line)
                        // The argument order matters: title, two detail lines, question, the
                        // computed note, a literal sixth argument, the confirm and cancel labels,
                        // then the screen-name label.
                        fragment.showConfirmationDialog(title, detail, detail2, question, note, "", okay, cancel, VZAnalyticConstants.ScreenName.DeviceDetails.getLabel())
                    } else {
                        val tracker: AnalyticsTracker = fragment.analyticsTracker
                        val value: VZAnalyticConstants.Value = VZAnalyticConstants.Value.PauseInternetButton
                        (tracker as ScreenActionTracker).reportClick(value)
                        // Progress is shown before the request, and nothing in this method hides
                        // it afterward.
                        fragment.showProgress(null)
                        val viewModel: DeviceDetailViewModel = fragment.networkViewModel
                        // The device is identified by the MAC id from the fragment's navigation
                        // arguments.
                        val deviceId: String = fragment.navArgs.macId
                        val flagSeed: Short = (OffsetSeed.current() xor 0x5d74).toShort()
                        val flagCodes = IntArray("".length)
                        val flagCursor = CharCursor("")
                        var flagLength = 0
                        while (flagCursor.hasNext()) {
                            val code = flagCursor.next()
                            val step = CodecStep.forCode(code)
                            // Each code is the seed XORed with its position, plus the decoded
                            // input.
                            flagCodes[flagLength] = step.encode((flagSeed.toInt() xor flagLength) + step.decode(code))
                            flagLength++
                        }
                        viewModel.setDeviceFlag(deviceId, String(flagCodes, 0, flagLength))
                    }
                }
                return
            }
        }
    }
}
