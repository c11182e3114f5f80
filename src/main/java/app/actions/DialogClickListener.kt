/*
 * Handles a click on a dialog button by running one of five behaviours picked by the integer given
 * at construction, casting the two captured arguments to the types that behaviour needs. Branch 0
 * builds an intent, gets a package manager from the fragment's context by reflection, checks that
 * some activity resolves the intent and starts it reflectively, or otherwise logs a message or the
 * failure's message. Branch 1 handles a notification setting, branch 2 reloads device details,
 * branch 3 saves edited Wi-Fi credentials, and any other kind dismisses a photo upload sheet and
 * runs a callback. Passing argument types that do not match the kind ends in a ClassCastException.
 */
package app.actions

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment as h0_2
import app.connecteddevices.DeviceDetailLoadCoroutine
import app.devices2.DetailsFragmentProvider
import app.binding.EditWifiDetailsBinding
import app.lambdas.ComponentLambda
import app.logs.trigger.EditWifiViewModel
import app.logs.trigger.WifiCredentialsUpdate
import app.wifi.fragments.EditWifiDetailsFragmentArgs
import app.parentalcontrols.ui.PhotoUploadBottomSheetActions
import analytics.ScreenActionTracker
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsNotificationFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.PhotoUploadOptionsFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.PerformanceDuration
import bootstrap.ActionKeyProvider
import app.reflect.CharCursor
import bootstrap.CharTransform
import bootstrap.ClassKeyProvider
import bootstrap.ClassNameDecoder
import bootstrap.DecoderState
import bootstrap.IntentKeyProvider
import bootstrap.MessageDecoder
import bootstrap.MessageKeyProvider
import bootstrap.MethodKeyProvider
import bootstrap.RotateDecoder
import app.reflect.SeedGenerator
import app.reflect.StringDecoder2
import bootstrap.TypeKeyProvider
import java.lang.reflect.InvocationTargetException

// Shared dialog click listener; [kind] selects the behaviour and the two arguments are the captured values.
class DialogClickListener(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?
) : DialogInterface.OnClickListener {

    /**
     * The casts in each branch rely on the constructor pairing for that kind; the button index i
     * is not read by any branch.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val fidoViewModel = firstArg as FidoViewModel
                val fragment = secondArg as h0_2
                val requireContext = fragment.requireContext()
                // This logger receives either the no-activity message or the prefixed exception
                // message, so every path of branch 0 that does not start the activity writes one
                // info line.
                val logger = fidoViewModel.logger
                // Builds the intent, checks that it resolves through the context's package manager and
                // starts it reflectively; any failure ends up in the log.
                val exception: Exception = run failure@{
                    // The action name comes from a different decoder depending on whether the
                    // device runs below API 30; if building the intent throws, the labelled run
                    // block yields that exception and the code after it logs it.
                    val intent: Intent = if (Build.VERSION.SDK_INT < 30) {
                        // Both keys are masked with fixed constants and narrowed to Short before
                        // they feed the per-character loop below.
                        val key1 = (IntentKeyProvider.nextKey() xor 0x68d5).toShort()
                        val key2 = (IntentKeyProvider.nextKey() xor 0x3294).toShort()
                        val actionChars = IntArray("".length)
                        val actionCursor = CharCursor("")
                        var actionIndex = 0
                        while (actionCursor.hasNext()) {
                            val codePoint = actionCursor.next()
                            val transform = CharTransform.forChar(codePoint)
                            // Kotlin's infix xor binds looser than the arithmetic, so each output
                            // is the transform's offset for the character minus (table entry at
                            // index modulo table size) xor (index times key2 plus key1).
                            actionChars[actionIndex] = transform.encode(transform.offsetOf(codePoint) -
                                    (StringDecoder2.table[actionIndex % StringDecoder2.table.size] xor actionIndex * key2 + key1))
                            actionIndex++
                        }
                        // Only the first actionIndex code points become the string, matching how
                        // many characters the cursor produced.
                        val action = String(actionChars, 0, actionIndex)
                        try {
                            Intent(action)
                        } catch (e: Exception) {
                            return@failure e
                        }
                    } else {
                        val action = RotateDecoder.decode("",
                            (ActionKeyProvider.nextKey() xor 0x1dcf).toShort(), (ActionKeyProvider.nextKey() xor 0x55b).toShort())
                        try {
                            Intent(action)
                        } catch (e: Exception) {
                            return@failure e
                        }
                    }

                    // The class loaded here supplies the no-argument getter called on the context
                    // below; if it cannot be found, its exception becomes the run result.
                    val className = ClassNameDecoder.decode("", (ClassKeyProvider.nextKey() xor 0x1d73).toShort())
                    val contextClass = try {
                        Class.forName(className)
                    } catch (e: Exception) {
                        return@failure e
                    }
                    // The getter name uses a single key: each character's offset is lowered by
                    // twice the key plus its position.
                    val methodKey = (MethodKeyProvider.nextKey() xor 0x6ff9).toShort()
                    val methodChars = IntArray("".length)
                    val methodCursor = CharCursor("")
                    var methodIndex = 0
                    while (methodCursor.hasNext()) {
                        val codePoint = methodCursor.next()
                        val transform = CharTransform.forChar(codePoint)
                        methodChars[methodIndex] = transform.encode(transform.offsetOf(codePoint) - (methodKey + methodKey + methodIndex))
                        methodIndex++
                    }
                    val getterName = String(methodChars, 0, methodIndex)

                    val resolved = try {
                        val method = contextClass.getMethod(getterName)
                        val returnValue = try {
                            // An exception thrown inside the getter is unwrapped from
                            // InvocationTargetException, so its own cause reaches the log instead
                            // of the reflective wrapper.
                            method.isAccessible = true
                            method.invoke(requireContext)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        // The getter's result is cast to PackageManager; a non-null
                        // resolveActivity result means at least one activity can handle the
                        // intent.
                        intent.resolveActivity(returnValue as PackageManager) != null
                    } catch (e: Exception) {
                        return@failure e
                    }

                    // The activity is started only when the intent resolves; otherwise control
                    // falls through to building and logging the info message.
                    if (resolved) {
                        // The decoder state is reset before the name of the class that owns the
                        // start method is decoded.
                        DecoderState.reset()
                        val key4 = (TypeKeyProvider.nextKey() xor 0x6aab).toShort()
                        val key5 = (TypeKeyProvider.nextKey() xor 0x6559).toShort()
                        val iArr2 = IntArray("".length)
                        val charCursor2 = CharCursor("")
                        var res2 = 0
                        while (charCursor2.hasNext()) {
                            val codePoint = charCursor2.next()
                            val transform = CharTransform.forChar(codePoint)
                            val offset = transform.offsetOf(codePoint)
                            iArr2[res2] = transform.encode(
                                (StringDecoder2.table[res2 % StringDecoder2.table.size] xor key4 + key4 + res2 * key5) + offset)
                            res2++
                        }
                        val str2 = String(iArr2, 0, res2)
                        val forName2 = try {
                            Class.forName(str2)
                        } catch (e: Exception) {
                            return@failure e
                        }
                        // A one-element parameter type array is built so the start method is
                        // looked up by its exact single-argument signature.
                        val classes5 = arrayOfNulls<Class<*>>(1)
                        val cls5 = ClassNameDecoder.decodeType("", (SeedGenerator.getSeedInt() xor 0xffff92e8.toInt()).toShort())
                        try {
                            classes5[0] = Class.forName(cls5)
                        } catch (e: Exception) {
                            return@failure e
                        }
                        val startMethodName = StringDecoder2.decode("", (MethodKeyProvider.nextKey() xor 0x3a86).toShort())
                        try {
                            val method2 = forName2.getMethod(startMethodName, *classes5)
                            try {
                                method2.isAccessible = true
                                // The intent is passed to the method invoked on the context; a
                                // successful call returns from onClick at once, so nothing is
                                // logged.
                                method2.invoke(requireContext, intent)
                                return
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                        } catch (e: Exception) {
                            return@failure e
                        }
                    }

                    // Reached only when the intent has no resolving activity; this decodes the
                    // message that is logged at info level.
                    val key11 = (MessageKeyProvider.nextKey() xor 0xffff837e.toInt()).toShort()
                    val key12 = (MessageKeyProvider.nextKey() xor 0xffffa39d.toInt()).toShort()
                    val iArr3 = IntArray("".length)
                    val charCursor3 = CharCursor("")
                    var res3 = 0
                    while (charCursor3.hasNext()) {
                        val codePoint = charCursor3.next()
                        val transform = CharTransform.forChar(codePoint)
                        // Each output is key11 plus the index plus the character's offset, minus
                        // key12.
                        iArr3[res3] = transform.encode(key11 + res3 + transform.offsetOf(codePoint) - key12)
                        res3++
                    }
                    val str3 = String(iArr3, 0, res3)
                    try {
                        logger.info(str3)
                        // A successful log returns; if logging itself throws, that exception
                        // becomes the run result and is logged again with the prefix below.
                        return
                    } catch (e: Exception) {
                        e
                    }
                }
                // A null message is appended by StringBuilder as the text null after the decoded
                // prefix.
                val message = exception.message
                val prefix = MessageDecoder.decode("", (ActionKeyProvider.nextKey() xor 0x1eb8).toShort())
                logger.info(StringBuilder(prefix).append(message).toString())
            }
            1 -> {
                // The captured flag is nullable; only an explicit false enters the check, so both
                // true and null go straight to dismissing.
                val isChecked = firstArg as Boolean?
                val settingsNotificationFragment = secondArg as SettingsNotificationFragment
                if (isChecked == false) {
                    val factory = settingsNotificationFragment.factory
                    // With no factory, or when a phone number is already selected, the binding
                    // callback is skipped.
                    if (factory != null && !factory.isPhoneNumberSelected()) {
                        settingsNotificationFragment.withBinding(ComponentLambda(22, settingsNotificationFragment))
                    }
                }
                // The dialog is dismissed on every path through this branch.
                dialogInterface.dismiss()
            }
            2 -> {
                val connectedDevicesDetailsFragment = firstArg as ConnectedDevicesDetailsFragment
                val deviceId = secondArg as String
                // Loading is shown before the reload is launched; the provider built with kind 8
                // is the callback handed to the coroutine.
                connectedDevicesDetailsFragment.showLoading(null)
                val scope = connectedDevicesDetailsFragment.deviceDetailsViewModel
                val getDeviceDetails = connectedDevicesDetailsFragment.deviceDetails
                val callback = DetailsFragmentProvider(connectedDevicesDetailsFragment, 8)
                // deviceDetails must be non-null here or the !! throws; the coroutine is passed to
                // launchInLifecycle together with the view model it runs for.
                AppUtils2.launchInLifecycle(scope, DeviceDetailLoadCoroutine(scope, getDeviceDetails!!, deviceId, callback, null))
            }
            3 -> {
                val editWifiDetailsFragment = firstArg as EditWifiDetailsFragment
                val editWifiDetailsBinding = secondArg as EditWifiDetailsBinding
                // Save preparation and the loading indicator come before the timers stop and
                // before any update is launched.
                editWifiDetailsFragment.prepareSave()
                editWifiDetailsFragment.showLoading(null)
                // The modification flags are read from the fragment class, not from this instance,
                // so they are shared by every instance.
                if (EditWifiDetailsFragment.ssidModified) {
                    // Each performance timer is stopped only for the field that changed; the
                    // tracker is cast to ScreenActionTracker, which offers stopPerformanceTimer.
                    val screenActionTrackerApi = editWifiDetailsFragment.analyticsTracker
                    val modifySsid = PerformanceDuration.ModifySSID
                    (screenActionTrackerApi as ScreenActionTracker).stopPerformanceTimer(modifySsid)
                }
                if (EditWifiDetailsFragment.passwordModified) {
                    val screenActionTrackerApi = editWifiDetailsFragment.analyticsTracker
                    val modifyPassword = PerformanceDuration.ModifyPassword
                    (screenActionTrackerApi as ScreenActionTracker).stopPerformanceTimer(modifyPassword)
                }
                val wifi = editWifiDetailsFragment.wifi
                // Without a current Wi-Fi entry nothing is saved, even though loading is already
                // shown.
                if (wifi != null) {
                    val wifiViewModel = editWifiDetailsFragment.viewModelLazy.value as EditWifiViewModel
                    // The network name is trimmed, while the password below is passed untrimmed
                    // and can be null.
                    val toString = editWifiDetailsBinding.edtWifiName.text?.trim().toString()
                    val securityType = editWifiDetailsFragment.securityType(editWifiDetailsBinding)
                    val editText = editWifiDetailsBinding.edtWifiPassword.text?.toString()
                    // enableAfterSave comes from the navigation arguments and is the first value
                    // handed to the update coroutine.
                    val enableAfterSave = (editWifiDetailsFragment.argsLazy.value as EditWifiDetailsFragmentArgs).enableAfterSave
                    AppUtils2.launchInLifecycle(wifiViewModel, WifiCredentialsUpdate(enableAfterSave, toString, securityType, editText, wifi, wifiViewModel, null))
                }
            }
            else -> {
                val photoUploadOptionsFragment = firstArg as PhotoUploadOptionsFragment
                val continuation = secondArg as Function0<*>
                // The sheet state is set to Dismiss before the dialog closes, and the continuation
                // runs last, after dismissal.
                photoUploadOptionsFragment.viewModel.setPhotoUploadState(PhotoUploadBottomSheetActions.Dismiss)
                dialogInterface.dismiss()
                continuation.invoke()
            }
        }
    }
}
