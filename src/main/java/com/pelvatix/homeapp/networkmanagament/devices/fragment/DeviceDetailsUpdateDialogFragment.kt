/*
 * Lets the user edit one attribute of a network device: its nickname, its device type or its
 * location, chosen by the edit type passed in the navigation arguments. onViewCreated builds the
 * location list, works out the three mode strings, shows only the matching input group, prefills
 * it from the arguments and wires listeners and accessibility messages. A view model tied to a
 * navigation back stack entry supplies loading and error streams, which are observed with the view
 * lifecycle. The nickname and location checks read the live binding, so they only give meaningful
 * results after onViewCreated has run with a non-null binding.
 */
package com.pelvatix.homeapp.networkmanagament.devices.fragment

import androidx.core.view.ViewCompat
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.compose.ui.platform.t_2
import accessibility.showMessage
import app.connecteddevices.DeviceDetailViewModel
import app.altaza.callbacks.FragmentActionLambda
import app.dashboard.util.CommonUtils
import app.binding.DeviceDetailsUpdateDialogBinding
import app.dashboard.init.ActionDispatcher
import app.devices2.DeviceDetailsCallback
import app.devices2.DeviceDetailsUpdateArgs
import app.devices2.DismissClickListener
import app.devices2.FunctionObserver
import app.devices2.SpinnerSelectionListener
import app.devices2.ViewModelFactoryLambda
import navigation.BackStackEntryLambda
import observers.ErrorStateCallback
import app.altaza.setup.FragmentArgumentLambda
import app.altaza.setup.ViewModelAccessor
import watchers.LocationTextWatcher
import lorvolia.FieldTextWatcher
import com.google.android.gms.internal.mlkit_vision_barcode.e2_2
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.dorrotro.android.client.appsdk.adaptive.signup.ClickDispatcher as d_2
import com.pelvatix.homeapp.R
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import androidx.navigation.NavArgsLazy as j_2
import app.reflect.CharCursor
import codec.CharDecoder
import app.reflect.CodecStep
import codec.KeyBase
import codec.KeyMask
import codec.KeyOffset
import codec.KeyPad
import codec.KeySalt
import codec.KeySource
import codec.StringDecoder
import codec.TableDecoder

class DeviceDetailsUpdateDialogFragment : DialogFragment() {
    /**
     * May be null; every use below goes through a safe call, and onViewCreated skips all setup
     * when it is null.
     */
    val binding: DeviceDetailsUpdateDialogBinding? by w9_2.k(this, ActionDispatcher(24, this))

    /**
     * Navigation arguments are parsed lazily from the fragment's argument bundle on first access,
     * so they must not be read before the arguments are set.
     */
    val navArgs: DeviceDetailsUpdateArgs by j_2(DeviceDetailsUpdateArgs::class, FragmentArgumentLambda(5, this) as () -> Bundle)
    /**
     * Both the back stack entry lookup and the view model are lazy, so nothing is resolved until
     * viewModel is first used in onViewCreated; the entry is looked up with R.id.nav_app.
     */
    val viewModel: DeviceDetailViewModel by run {
        val backStackEntry = lazy(BackStackEntryLambda(R.id.nav_app, 14, this))
        ViewModelLazy(
            DeviceDetailViewModel::class,
            ViewModelAccessor(backStackEntry, 15),
            ViewModelFactoryLambda(this, backStackEntry, 1),
            ViewModelAccessor(backStackEntry, 16)
        )
    }

    /**
     * Copied from the nickname argument as the last step of onViewCreated, after the field has
     * been prefilled.
     */
    var initialName: String = ""

    /**
     * Assigned only in onViewCreated when the binding exists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var predefinedLocations: Array<String>
    /**
     * Spinner position that means "custom location": selecting it makes the free-text location
     * field the source of the name, and isLocationValid only checks the text at this position.
     */
    val CUSTOM_LOCATION = 19
    var macId:String = ""
    var editType:String = ""
    /**
     * Taken from the deviceMacId argument during onViewCreated.
     */
    var currentMacId:String = ""
    var name = ""

    /** The device type and the location picked in the spinners (SpinnerSelectionListener kinds 0 and 1). */
    var selectedType: String = ""
    var selectedLocation: String = ""
    /**
     * Items for the device type spinner; the incoming device type is matched against these by
     * exact string equality.
     */
    val deviceTypeOptions: Array<String> by CommonUtils.lazyFor(9)


    /**
     * Any position other than CUSTOM_LOCATION is always valid. At the custom position the trimmed
     * text must be 1 to 31 characters: "  Den  " trims to 3 and passes, a blank entry trims to 0
     * and fails. If the binding or text is null the result is true.
     */
    fun isLocationValid(): Boolean {
        return if (binding?.roomSpinner?.selectedItemPosition == CUSTOM_LOCATION) {
            binding?.locationEdit?.text?.trim()?.length?.let { it in 1..31 } ?: true
        } else {
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the binding's root when there is one; otherwise the view comes from the fallback
        // call.
        return binding?.root ?: ea_2.s(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = binding
        // All dialog setup is skipped when there is no binding; only the last two statements of
        // this method run in that case.
        if (viewBinding != null) {
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and do not
            // leak across view recreation.
            viewModel.loadingStateLive.observe(viewLifecycleOwner, FunctionObserver(DeviceDetailsCallback(this, 0), 2))

            // Fullscreen layout
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Set fullscreen background
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))

            // Filled with the predefined room names and then given the "unspecified" text at index
            // 0, so every predefined room ends up one position later in the spinner.
            val locations = arrayListOf<String>()

            // Resources are obtained reflectively from the context
            val context = requireContext()
            // The class name is decoded from a key, and the no-argument method found on it is
            // invoked on the context; its result is cast to Resources.
            val contextClass = Class.forName(StringDecoder.decode("", (KeyBase.value() xor 0x3836).toShort()))
            val resourcesKey = (KeyMask.value() xor 0x6cf2).toShort()
            val resourcesMethodName = IntArray("".length)
            val resourcesCursor = CharCursor("")
            var resourcesIndex = 0
            // Each character code is shifted back by the key XORed with its index, and the shifted
            // value is stored in the next slot.
            while (resourcesCursor.hasNext()) {
                val code = resourcesCursor.next()
                val step = CodecStep.of(code)
                resourcesMethodName[resourcesIndex] =
                    step.fromIndex(step.toIndex(code) - (resourcesKey.toInt() xor resourcesIndex))
                resourcesIndex++
            }
            val resourcesMethod = contextClass.getMethod(String(resourcesMethodName, 0, resourcesIndex))
            val appResources = (try {
                resourcesMethod.isAccessible = true
                resourcesMethod.invoke(context)
            } catch (e: InvocationTargetException) {
                // Reflection wraps errors from the called method, so the underlying cause is
                // rethrown and callers see the real exception rather than
                // InvocationTargetException.
                throw e.cause!!
            }) as Resources
            // The predefined rooms come from a string array resource and keep their resource
            // order.
            locations.addAll(appResources.getStringArray(R.array.predefined_devices_room_list))

            val stringResId = R.string.unspecified_text
            val stringContext = requireContext()
            val stringClassKey = (KeyOffset.value() xor 0x24e).toShort()
            val stringClassShift = (KeyOffset.value() xor 0x4714).toShort()
            val stringClassName = IntArray("".length)
            val stringClassCursor = CharCursor("")
            var stringClassIndex = 0
            // Here each code is reduced by the key plus its index and then by a fixed shift before
            // being turned back into a character.
            while (stringClassCursor.hasNext()) {
                val code = stringClassCursor.next()
                val step = CodecStep.of(code)
                stringClassName[stringClassIndex] =
                    step.fromIndex(step.toIndex(code) - (stringClassKey + stringClassIndex) - stringClassShift)
                stringClassIndex++
            }
            // The decoded class supplies a method that takes one Int, which is invoked on the
            // context with the string resource id and returns a String.
            val stringClass = Class.forName(String(stringClassName, 0, stringClassIndex))
            val stringMethodKey = (KeyOffset.value() xor 0x6b58).toShort()
            val stringMethodStep = (KeyOffset.value() xor 0x39e8).toShort()
            val stringMethodName = IntArray("".length)
            val stringMethodCursor = CharCursor("")
            var stringMethodIndex = 0
            // This decoding adds the index times the step, XORed with the key, to each code.
            while (stringMethodCursor.hasNext()) {
                val code = stringMethodCursor.next()
                val step = CodecStep.of(code)
                stringMethodName[stringMethodIndex] =
                    step.fromIndex(((stringMethodIndex * stringMethodStep) xor stringMethodKey.toInt()) + step.toIndex(code))
                stringMethodIndex++
            }
            val stringMethod = stringClass.getMethod(
                String(stringMethodName, 0, stringMethodIndex),
                Int::class.javaPrimitiveType
            )
            val unspecifiedText = (try {
                stringMethod.isAccessible = true
                stringMethod.invoke(stringContext, stringResId)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as String

            // Position 0 is the "unspecified" entry, which the location preselection uses for an
            // empty location name.
            locations.add(0, unspecifiedText)
            predefinedLocations = locations.toTypedArray()

            // Local copy that shadows the editType field; the field is left unchanged.
            val editType = navArgs.editType
            currentMacId = navArgs.deviceMacId

            // The three mode strings built here are compared by string equality against the edit
            // type argument to decide which group is shown.
            val nicknameMode = TableDecoder.decode("", (KeyPad.value() xor 0x2dbf).toShort())
            val deviceTypeKey = (KeySalt.value() xor 0xffffad4e.toInt()).toShort()
            val deviceTypeShift = (KeySalt.value() xor 0xffff905e.toInt()).toShort()
            val deviceTypeChars = IntArray("".length)
            val deviceTypeCursor = CharCursor("")
            var deviceTypeIndex = 0
            // Each code is reduced by the key plus its index and then increased by the shift.
            while (deviceTypeCursor.hasNext()) {
                val code = deviceTypeCursor.next()
                val step = CodecStep.of(code)
                deviceTypeChars[deviceTypeIndex] =
                    step.fromIndex(step.toIndex(code) - (deviceTypeKey + deviceTypeIndex) + deviceTypeShift)
                deviceTypeIndex++
            }
            val deviceTypeMode = String(deviceTypeChars, 0, deviceTypeIndex)
            val locationKey = (KeyOffset.value() xor 0x30cb).toShort()
            val locationShift = (KeyOffset.value() xor 0x4744).toShort()
            val locationChars = IntArray("".length)
            val locationCursor = CharCursor("")
            var locationIndex = 0
            // Each code has the key, its index and the shift added to it.
            while (locationCursor.hasNext()) {
                val code = locationCursor.next()
                val step = CodecStep.of(code)
                locationChars[locationIndex] =
                    step.fromIndex(locationKey + locationIndex + step.toIndex(code) + locationShift)
                locationIndex++
            }
            val locationMode = String(locationChars, 0, locationIndex)

            binding?.let {
                // Exactly one input group becomes visible for a known mode; if the edit type
                // matches none of the three, all visibilities stay as the layout set them.
                when (editType) {
                    nicknameMode -> {
                        it.nicknameGroup.visibility = View.VISIBLE
                        it.deviceTypeEditGroup.visibility = View.GONE
                        it.roomNameEditGroup.visibility = View.GONE
                    }
                    deviceTypeMode -> {
                        it.nicknameGroup.visibility = View.GONE
                        it.deviceTypeEditGroup.visibility = View.VISIBLE
                        it.roomNameEditGroup.visibility = View.GONE
                    }
                    locationMode -> {
                        it.nicknameGroup.visibility = View.GONE
                        it.deviceTypeEditGroup.visibility = View.GONE
                        it.roomNameEditGroup.visibility = View.VISIBLE
                    }
                }
            }

            val name: String = navArgs.name
            val deviceType: String = navArgs.deviceType
            val locationName: String = navArgs.locationName
            val positiveBtnText = navArgs.positiveBtnText
            val negativeBtnText = navArgs.negativeBtnText

            binding?.let { ui->

                if (editType == nicknameMode) {
                    ui.saveButton.isEnabled = false

                    ui.nicknameEdit.setText(name)
                     // Names longer than 31 characters are cut to their first 31, which matches
                     // the limit in isNicknameValid; a 40-character name shows only its first 31
                     // characters.
                     var nameFiltered = name
                    if (nameFiltered.length > 31) {
                        nameFiltered = name.substring(0, 31)
                    }

                    ui.nicknameEdit.setText(nameFiltered)
                    ui.nicknameEdit.addTextChangedListener(FieldTextWatcher(7, this))

                }

                if (editType == deviceTypeMode) {

                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.spinner_item_layout,
                        deviceTypeOptions
                    )

                    ui.deviceTypeSpinner.adapter = adapter

                    // Falls back to the first option when the incoming type is not in the list;
                    // for example, an unknown type preselects position 0.
                    val defPosition = if (deviceTypeOptions.contains(deviceType)) {
                        deviceTypeOptions.indexOf(deviceType)
                    } else {
                        0
                    }
                    ui.deviceTypeSpinner.setSelection(defPosition)

                    // Listener kind 0 receives the original device type, so the selection can be
                    // compared against the starting value.
                    ui.deviceTypeSpinner.onItemSelectedListener =
                        SpinnerSelectionListener(ui, this, deviceType, 0)

                }
                if (editType == locationMode) {
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.spinner_item_layout,
                        predefinedLocations
                    )
                    val spinner = ui.roomSpinner
                    spinner.adapter = adapter

                    // The watcher is attached before the text is prefilled, so setting the custom
                    // name below already passes through it.
                    ui.locationEdit.addTextChangedListener(LocationTextWatcher(1, this, locationName))
                    // A known name selects its own index, an empty name selects the "unspecified"
                    // entry at 0, and any other name selects CUSTOM_LOCATION so that it can be
                    // shown as free text.
                    val defaultPosition =
                        if (predefinedLocations.contains(locationName)) {
                            predefinedLocations.indexOf(locationName)
                        } else if (locationName.isEmpty()) {
                            0
                        } else {
                            CUSTOM_LOCATION
                        }
                    spinner.setSelection(defaultPosition)

                    // Only a custom location is copied into the text field; predefined names are
                    // shown through the spinner alone.
                    if (ui.roomSpinner.selectedItemPosition == CUSTOM_LOCATION) {
                        ui.locationEdit.setText(locationName)
                    }

                    ui.roomSpinner.onItemSelectedListener =
                        SpinnerSelectionListener(ui, this, locationName, 1)

                }

                // The label reflects the enabled state at setup time only; later changes to the
                // button do not update this delegate.
                if(!ui.saveButton.isEnabled){
                    ViewCompat.setAccessibilityDelegate(
                        ui.saveButton,
                        t_2(false, x0_2.e(getString(R.string.save), getString(R.string.disabled_text)), null)
                    )
                }else{
                    ViewCompat.setAccessibilityDelegate(
                        ui.saveButton,
                        t_2(false, getString(R.string.save), null)
                    )
                }
                // Accessibility messages are set for every control in all modes, including groups
                // that are hidden.
                ui.cancelBtn.showMessage(
                    getString(R.string.cancel)
                )
                ui.nicknameEdit.showMessage(
                    CommonUtils.joinText(getString(R.string.nickname_text), name, getString(R.string.tap_to_edit_text))
                )
                ui.deviceTypeSpinner.showMessage(
                    CommonUtils.joinText(getString(R.string.device_type_text), deviceType, getString(R.string.has_popup_text))
                )
                ui.roomSpinnerLayout.showMessage(
                    CommonUtils.joinText(getString(R.string.location_text), locationName, getString(R.string.has_popup_text))
                )
                // Reads the field's text at this moment, so it includes a custom location
                // prefilled above.
                ui.locationEdit.showMessage(
                    getString(R.string.custom_location_text) + ui.locationEdit.text + getString(R.string.edit)
                )
                ui.cancellationImgBtn.showMessage(getString(R.string.error_close))

                // The suffix is decoded once and appended to all three edit titles below.
                val titleKey = (KeyPad.value() xor 0x72a9).toShort()
                val titleStep = (KeyPad.value() xor 0x60af).toShort()
                val titleChars = IntArray("".length)
                val titleCursor = CharCursor("")
                var titleIndex = 0
                while (titleCursor.hasNext()) {
                    val code = titleCursor.next()
                    val step = CodecStep.of(code)
                    titleChars[titleIndex] =
                        step.fromIndex(((titleIndex * titleStep) xor titleKey.toInt()) + step.toIndex(code))
                    titleIndex++
                }
                // Decoded with the same XOR-of-index-times-step scheme as the string method name
                // above.
                val titleSuffix = String(titleChars, 0, titleIndex)

                CommonUtils.setConcatenatedString(getString(R.string.edit_nick_name_title), titleSuffix, ui.tvEditNicknameTitle)
                ui.tvNickname.showMessage(getString(R.string.nickname_text))

                CommonUtils.setConcatenatedString(getString(R.string.metrics_edit_devicetype_click), titleSuffix, ui.deviceTypeEditLink)
                ui.tvDeviceTypeTitle.showMessage(getString(R.string.device_type_text))

                CommonUtils.setConcatenatedString(getString(R.string.edit_location_name_title), titleSuffix, ui.tvEditLocationTitle)
                ui.tvCustomLocation.showMessage(getString(R.string.custom_location_text))
                ui.tvLocation.showMessage(getString(R.string.location_text))

                ui.nicknameCharLimitView.showMessage(getString(R.string.error_nick_name_char_limit))
                ui.nicknameErrorView.showMessage(getString(R.string.error_nick_name_char_limit))

            }

            binding?.let {
                // The save listener is given the binding, this fragment and the local edit type,
                // so saving depends on which mode was chosen above.
                val savelistener = d_2(it, this, editType, 13)
                binding?.saveButton?.setOnClickListener(savelistener)
                // The close image and the cancel button use different dismiss listener kinds, 0
                // and 1.
                binding?.cancellationImgBtn?.setOnClickListener(DismissClickListener(this, 0))

                val cancelListener = DismissClickListener(this, 1)

                binding?.cancelBtn?.setOnClickListener(cancelListener)
            }

            // Error events receive the non-null binding captured at the start of this method.
            viewModel.errorEvents.observe(viewLifecycleOwner, FunctionObserver(ErrorStateCallback(18, viewBinding, this), 2))
        }

        // Runs even when the binding is null, tied to the view lifecycle.
        e2_2.a(requireActivity(), viewLifecycleOwner, FragmentActionLambda(8, this))
        // Set last, after any prefill and text watcher callbacks have run.
        initialName = navArgs.name
    }

    // Function to update the nickname EditText background
    fun updateNicknameBackground() {

        // Does nothing without a binding; the error view and the field background are always
        // updated together from the same check.
        binding?.let { ui ->
            val newVisibility = if (isNicknameValid()) View.GONE else View.VISIBLE

            ui.nicknameErrorView.visibility = newVisibility

            // Calls isNicknameValid again, which gives the same answer as above unless the text
            // changed in between.
            val backgroundRes = if (isNicknameValid()) {
                R.drawable.rectangle_grey_black_bottom
            } else {
                R.drawable.rectangle_error_background_wifi
            }

            // Resources are obtained reflectively from the context
            val context = requireContext()
            // Same reflective lookup as in onViewCreated, but with its own decoder and key; here
            // each code is reduced by three times the key plus its index.
            val contextClass = Class.forName(CharDecoder.decode("", (KeySource.value() xor 0x7d21).toShort()))
            val methodKey = (KeySource.value() xor 0x248b).toShort()
            val methodName = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodIndex = 0
            while (methodCursor.hasNext()) {
                val code = methodCursor.next()
                val step = CodecStep.of(code)
                methodName[methodIndex] =
                    step.fromIndex(step.toIndex(code) - (methodKey + methodKey + methodKey + methodIndex))
                methodIndex++
            }
            val resourcesMethod = contextClass.getMethod(String(methodName, 0, methodIndex))
            val appResources = (try {
                resourcesMethod.isAccessible = true
                resourcesMethod.invoke(context)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }) as Resources

            // Loads the chosen drawable with no theme.
            ui.nicknameEdit.background = appResources.getDrawable(backgroundRes, null)
        }
    }

    /**
     * A null binding or null text gives null, which is not in the range, so the result is false;
     * an empty name is false and a 31-character name is true.
     */
    fun isNicknameValid(): Boolean {
        val nickname = binding?.nicknameEdit?.text?.toString()
        return nickname?.length in 1..31
    }

    /**
     * Holds state shared by all instances of this dialog.
     */
    companion object {
        /** The screen that opened this dialog, held weakly. */
        @JvmStatic
        var currentFragment: WeakReference<*>? = null

        init {
            // Created once when the class is loaded
            WeakReference<Any?>(null)
        }
    }

}
