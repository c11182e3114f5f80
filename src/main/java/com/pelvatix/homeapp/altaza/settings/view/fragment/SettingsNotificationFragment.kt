/*
 * Runs a notification settings screen. bindContent ties view-model LiveData to observers, wires
 * the check boxes, Save and the back button, and shows a success banner pinned to the top when the
 * view model is loading or the arguments report a successful verification. onBindingAttached and
 * getStatusText build accessibility messages by resolving a class and a method by name and
 * invoking that method on the context with a string resource id. Saving goes through
 * showStatusDialog, which reads the push check box, and onResume refetches details on every
 * resume. enabledCount and disabledCount are rebuilt from scratch by countMobileNumbers.
 */
package com.pelvatix.homeapp.altaza.settings.view.fragment

import androidx.navigation.fragment.findNavController
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import accessibility.showMessage
import app.devicedetails.PhoneNumberAdapter
import codec.CharCodec
import app.reflect.CharCursor
import codec.KeyTable
import codec.MaskSeed
import codec.OffsetSeed
import codec.PrimarySeed
import codec.SecondarySeed
import codec.ShiftDecoder
import app.binding.SettingsNotificationBinding
import app.binding2.ActionToRemovePhoneNumber
import app.binding2.SettingsNotificationFragmentBase
import app.sms.TransientBottomBar
import app.notification.settings.NotificationSettingsViewModel
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.h1_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.settings.utils.SnackbarView
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.MobileNumber

import java.lang.reflect.InvocationTargetException

/**
 * The generic base takes the binding type; this class supplies inflation through
 * SettingsNotificationBinding::inflate and fills the bindContent and onBindingAttached hooks.
 */
class SettingsNotificationFragment :
    SettingsNotificationFragmentBase<SettingsNotificationBinding>() {

    var factory: PhoneNumberAdapter? = null
    private lateinit var snackBar: TransientBottomBar
    lateinit var checkBox: CheckBox
    /**
     * Both counts start at DEFAULT_VALUE (zero) and hold the result of the last countMobileNumbers
     * call.
     */
    var enabledCount = DEFAULT_VALUE
    private var disabledCount = DEFAULT_VALUE
    /**
     * Assigned only inside the banner branch of bindContent, so reading it, or coordinatorLayout,
     * before that branch has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mainLayout: CoordinatorLayout
    override fun getScreenName(): ScreenName{
        return ScreenName.AltaZaNotificationType
    }

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    val viewModel: NotificationSettingsViewModel by viewModels()


    private val TAG: String = "SettingsNotificationFragment"
    override fun getPageState(): Any = viewModel

    override fun getBindingInitializer(): (LayoutInflater) -> SettingsNotificationBinding = SettingsNotificationBinding::inflate

    override fun isToolbarVisible(): Boolean = false

    override fun createView(inflater: LayoutInflater, binding: SettingsNotificationBinding?): View? =
        binding?.root

    override fun bindContent(binding: SettingsNotificationBinding) {

        // Observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // fragment's view is destroyed.
        viewModel.notificationStatusResult.observe(viewLifecycleOwner, statusObserver)
        viewModel.verificationStatus.observe(viewLifecycleOwner, verificationObserver)
        viewModel.dialogEvent.observe(viewLifecycleOwner,dialogObserver)

        showProgress(null)

        binding.saveButton.setOnClickListener { showStatusDialog() }

        // The push check box sends its new state at once and reveals Save, while the phone-number
        // box below only reveals Save and updates its spoken status.
        binding.notificationCheckBox.setOnClickListener {
            binding.saveButton.visibility = View.VISIBLE
            sendNotificationStatus()
        }

        val phoneNumberCheckBox = binding.phoneNumberCheckBox
        phoneNumberCheckBox.setOnClickListener { // CheckBox click event
            binding.saveButton.visibility = View.VISIBLE
            phoneNumberCheckBox.showMessage(getStatusText(phoneNumberCheckBox))
        }

        // Back leaves the screen when the view model reports that the status is shown or the first
        // button group is visible; otherwise it clicks Cancel, so the first press leaves edit mode
        // instead of the screen.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.getShowStatus()) {
                    findNavController().navigateUp()
                } else {
                    if (binding.buttonGrpNotification1.visibility == View.VISIBLE) {
                        findNavController().navigateUp()
                    } else {
                        binding.btnCancel.performClick()
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        logger.error("** " + TAG + ": VM msg: " + viewModel.isLoading +" : args: "+arguments?.getBoolean("IsVerificationSuccess")+ " **")
        // The argument check uses == true because arguments may be null, in which case the safe
        // call yields null and the banner is skipped.
        if(viewModel.isLoading || arguments?.getBoolean("IsVerificationSuccess")==true) {
            mainLayout=binding.mainLayout
            mainLayout.visibility = View.VISIBLE
            // Walk up to the nearest CoordinatorLayout or content frame that can host the snackbar
            var activeView: View? = mainLayout
            var parent: ViewGroup? = null
            // Stops at the first CoordinatorLayout or at the window's content frame; any other
            // FrameLayout met on the way is kept as a fallback and replaced by a higher one.
            // Because mainLayout is itself a CoordinatorLayout, parent becomes mainLayout on the
            // first pass.
            while (activeView != null) {
                if (activeView is CoordinatorLayout) {
                    parent = activeView as CoordinatorLayout
                    break
                }
                else if (activeView is FrameLayout) {
                    if (activeView.id == android.R.id.content) {
                        parent = activeView as FrameLayout
                        break
                    }
                    parent = activeView as FrameLayout
                }
                activeView = activeView?.parent as? View
            }
            // Throws IllegalArgumentException with this message when the walk reached the root
            // without finding a host.
            require(parent != null) {
                "No suitable parent found from the given view. Please provide a valid view."
            }
            val customView = LayoutInflater.from(mainLayout.context)
                .inflate(R.layout.snackbar_layout_success, parent, false)
            // The cast to SnackbarView throws ClassCastException if the inflated layout's root is
            // not that type.
            snackBar = TransientBottomBar(parent, customView as SnackbarView, customView)
            val snackbarView = snackBar.view

            // Remove background of the main TransientBottomBar view
            snackbarView.setBackgroundColor(ContextCompat.getColor(snackbarView.context, android.R.color.transparent))
            snackbarView.setPadding(0,0,0,0)
            // Five seconds, given in milliseconds.
            snackBar.duration = 5000

            // The close icon only hides the banner view; it does not call dismiss on snackBar.
            val number = snackbarView.findViewById<ImageView>(R.id.closeImage)!!
            number.setOnClickListener {
                snackbarView.visibility = View.GONE
            }
            snackBar.addCallback(object : BaseTransientBottomBar.BaseCallback<TransientBottomBar>() {

                // Hides the view on every dismissal, whether by timeout, swipe or another bar
                // replacing it.
                override fun onDismissed(transientBottomBar: TransientBottomBar?, event: Int) {
                    snackbarView.visibility = View.GONE
                }
            })
            // Pin the snackbar to the top with a fixed height
            val typedValue = TypedValue()
            // The top gravity and fixed dimen_72 height apply only when the theme resolves
            // actionBarSize; otherwise the banner keeps its default placement.
            if (requireActivity().theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    typedValue,
                    true
                )
            ) {
                TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    resources.displayMetrics
                )
                // This cast holds only while the banner sits in a CoordinatorLayout, which is the
                // case when parent is mainLayout.
                val params = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
                params.gravity = Gravity.TOP
                params.height = resources.getDimensionPixelSize(R.dimen.dimen_72)
                snackbarView.layoutParams = params
            }
            // Replaces the transparent background set above with the success colour; skipped if
            // the fragment is detached.
            context?.let { snackbarView.setBackgroundColor(it.getColor(R.color.ha_verification_success)) }
            snackBar.show()
            // Cleared so the next bind shows the banner again only if the IsVerificationSuccess
            // argument still asks for it.
            viewModel.isLoading=false
        }

    }

    override fun onBindingAttached(binding: SettingsNotificationBinding) {
        val notificationCheckBox = binding.notificationCheckBox
        val notificationStatus = getStatusText(binding.notificationCheckBox)
        val context = requireContext()
        // Resolve the class and method names, then read the text for the resource id reflectively
        val contextClass = Class.forName(KeyTable.decode("", (PrimarySeed.value() xor 0x40a3).toShort()))
        val methodFirst = (PrimarySeed.value() xor 0x1130).toShort()
        val methodSecond = (PrimarySeed.value() xor 0x4d28).toShort()
        val methodCodes = IntArray("".length)
        val methodCursor = CharCursor("")
        var methodIndex = 0
        while (methodCursor.hasNext()) {
            val code = methodCursor.next()
            val codec = CharCodec.forCode(code)
            methodCodes[methodIndex] = codec.encode(codec.decode(code) - (methodFirst + methodIndex) + methodSecond)
            methodIndex++
        }
        // getMethod finds only public methods taking a single int and throws NoSuchMethodException
        // otherwise.
        val method = contextClass.getMethod(String(methodCodes, 0, methodIndex), Int::class.javaPrimitiveType)
        // A failure inside the invoked method is unwrapped from InvocationTargetException so
        // callers see the original exception.
        val appText = try {
            method.isAccessible = true
            method.invoke(context, R.string.notification_app)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // as binds tighter than +, so only appText is cast to String before being joined after the
        // status text.
        notificationCheckBox.showMessage(notificationStatus + appText as String)

        val phoneNumberCheckBox = binding.phoneNumberCheckBox
        val phoneStatus = getStatusText(phoneNumberCheckBox)
        val phoneContext = requireContext()
        // For class-name character i, the subtracted amount is (i * classSecond) xor classFirst,
        // so at index 0 it is classFirst itself.
        val classFirst = (OffsetSeed.value() xor 0x3bd7).toShort()
        val classSecond = (OffsetSeed.value() xor 0x775d).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classIndex = 0
        while (classCursor.hasNext()) {
            val code = classCursor.next()
            val codec = CharCodec.forCode(code)
            classCodes[classIndex] = codec.encode(codec.decode(code) - ((classIndex * classSecond) xor classFirst.toInt()))
            classIndex++
        }
        val phoneContextClass = Class.forName(String(classCodes, 0, classIndex))
        // Each method-name character subtracts a KeyTable key, cycled by index modulo the table
        // size, xored with index * hintSecond + hintFirst; at index keys.size the key wraps back
        // to keys[0].
        val hintFirst = (MaskSeed.value() xor 0xffffa771.toInt()).toShort()
        val hintSecond = (MaskSeed.value() xor 0xffffa014.toInt()).toShort()
        val hintCodes = IntArray("".length)
        val hintCursor = CharCursor("")
        var hintIndex = 0
        while (hintCursor.hasNext()) {
            val code = hintCursor.next()
            val codec = CharCodec.forCode(code)
            hintCodes[hintIndex] = codec.encode(
                codec.decode(code) - (KeyTable.keys[hintIndex % KeyTable.keys.size] xor (hintIndex * hintSecond + hintFirst))
            )
            hintIndex++
        }
        val hintMethod = phoneContextClass.getMethod(String(hintCodes, 0, hintIndex), Int::class.javaPrimitiveType)
        val hintText = try {
            hintMethod.isAccessible = true
            hintMethod.invoke(phoneContext, R.string.ha_ph_num_hint)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        phoneNumberCheckBox.showMessage(phoneStatus + hintText as String)
    }

    override fun onResume() {
        super.onResume()

        // Refetches on every resume, including on return from another screen, not just on first
        // display.
        viewModel.fetchNotificationDetails()

    }

    /**
     * A dialog event opens the confirmation dialog, and a verification change triggers a refetch
     * of the details.
     */
    private val dialogObserver = Observer<Any?> { showStatusDialog() }

    private val verificationObserver = Observer<Any?> { viewModel.fetchNotificationDetails() }

    private val statusObserver = Observer<Any?> { result ->
        logger.error("** $TAG: notification status: $result **")
    }

    /**
     * Recounts on each emission; a null list leaves both counts at zero.
     */
    val mobileNumberObserver = Observer<List<MobileNumber>?> { numbers ->
        countMobileNumbers(numbers)
    }

    /**
     * Checking a number enables it straight away, while unchecking first asks for confirmation.
     */
    private val resultCallback: (CheckBox, String) -> Unit = { box, mobileNumber ->
        if (box.isChecked) {
            updateTextNotification(box, mobileNumber)
        } else {
            showRemoveConfirmation(mobileNumber)
        }
    }

    /**
     * The lambda passed with the key "confirmation" ignores both of its arguments and disables
     * text notification for this number.
     */
    fun showRemoveConfirmation(mobileNumber:String) {
        ea_2.M(this,ActionToRemovePhoneNumber(getString(R.string.remove_confirmation), getString(R.string.remove), getString(
            R.string.dont_remove), getString(
            R.string.temp_disable)))
        h1_2.a(
            this,
            "confirmation"
        ) { _, _ -> viewModel.updateTextNotification(false, mobileNumber) }
    }

    private fun updateTextNotification(checkBox: CheckBox, mobileNumber: String) {
        // Keeps the last check box used so other code can read its state later.
        this.checkBox = checkBox
        viewModel.updateTextNotification(checkBox.isChecked, mobileNumber)
    }

    private fun showStatusDialog() {
        // enable is null when withBinding yields no binding, and it is passed on to
        // setNotificationStatus as is.
        val enable = withBinding { }?.notificationCheckBox?.isChecked
        i9_2.p(this, false) { viewModel.setNotificationStatus(enable) }
    }

    /**
     * Picks checked or unchecked text, then resolves the class name as code - (classFirst + index)
     * - classSecond per character and the method name through ShiftDecoder with two keys derived
     * from PrimarySeed.
     */
    private fun getStatusText(checkBox: CheckBox): String {
        val checked = checkBox.isChecked
        val context = requireContext()
        val resId = if (checked) R.string.checked else R.string.unchecked
        // Resolve the class and method names, then read the text for the resource id reflectively
        val classFirst = (SecondarySeed.value() xor 0x6e2a).toShort()
        val classSecond = (SecondarySeed.value() xor 0x61d1).toShort()
        val classCodes = IntArray("".length)
        val classCursor = CharCursor("")
        var classIndex = 0
        while (classCursor.hasNext()) {
            val code = classCursor.next()
            val codec = CharCodec.forCode(code)
            classCodes[classIndex] = codec.encode(codec.decode(code) - (classFirst + classIndex) - classSecond)
            classIndex++
        }
        val contextClass = Class.forName(String(classCodes, 0, classIndex))
        val method = contextClass.getMethod(
            ShiftDecoder.decode(
                "",
                (PrimarySeed.value() xor 0x502a).toShort(),
                (PrimarySeed.value() xor 0x4305).toShort()
            ),
            Int::class.javaPrimitiveType
        )
        val result = try {
            method.isAccessible = true
            method.invoke(context, resId)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The invoked method's result must be a String, or this cast throws ClassCastException.
        return result as String
    }

    /** Push and text notifications are both off: the status dialog asks the user to confirm. */
    fun onNotificationsDisabled() = showStatusDialog()

    /** The screen's main layout, hidden together with the success banner. */
    val coordinatorLayout: CoordinatorLayout
        get() = mainLayout

    /**
     * Sends null when no binding is available, the same as showStatusDialog.
     */
    fun sendNotificationStatus() {
        viewModel.setNotificationStatus(withBinding { }?.notificationCheckBox?.isChecked)
    }

    /**
     * Both counts are reset first so repeated calls do not accumulate; a list of enabled, disabled
     * and enabled numbers gives enabledCount 2 and disabledCount 1.
     */
    fun countMobileNumbers(mobileNumbers: List<MobileNumber>?) {
        disabledCount = 0
        enabledCount = 0
        mobileNumbers?.forEach { mobileNumber ->
            if (mobileNumber.isEnable) {
                enabledCount++
            } else {
                disabledCount++
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
