package com.pelvatix.homeapp.networkmanagament.wifi.view.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.awareness.FragmentActionClickListener
import app.binding.EditWifiDetailsBinding
import app.dashboard.callbacks.SpinnerSelectionListener
import app.devices2.FunctionObserver
import app.home.ProgressConfig
import app.logs.trigger.EditWifiViewModel
import app.logs.trigger.WifiSettingsViewModel
import app.tasks.AlertDialogBuilder
import app.wifi.fragments.BaseEditWifiDetailsFragment
import app.wifi.fragments.EditWifiClickListener
import app.wifi.fragments.EditWifiDetailsCallback
import app.wifi.fragments.EditWifiDetailsFragmentArgs
import app.wifi.fragments.EditWifiDetailsLambda
import app.wifi.fragments.SonFunctionReference
import com.google.android.material.textfield.i_2
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields

/**
 * The edit screen of one Wi-Fi network: its name, security type and password. The network is
 * picked from the shared Wi-Fi list by the wifiId argument; the save goes through
 * [EditWifiViewModel] and its answer comes back to [EditWifiDetailsCallback].
 */
class EditWifiDetailsFragment : BaseEditWifiDetailsFragment<EditWifiDetailsBinding>() {

    /** The activity's Wi-Fi settings: the network list, the mesh settings and the update timer. */
    val networkViewModel: WifiSettingsViewModel by activityViewModels()

    /** This screen's own view model, which sends the update. */
    val viewModelLazy: Lazy<EditWifiViewModel> = viewModels()

    val viewModel: EditWifiViewModel
        get() = viewModelLazy.value

    val argsLazy = navArgs<EditWifiDetailsFragmentArgs>()

    val args: EditWifiDetailsFragmentArgs
        get() = argsLazy.value

    /** The network being edited; null until the list holds the network of the argument. */
    var selectedWifi: Wifi? = null

    val wifi: Wifi?
        get() = selectedWifi

    val wifiDetails: Wifi?
        get() = selectedWifi

    /** The security types the spinner offers, in the spinner's order. */
    val securityOptions: MutableList<WifiFields.WifiSecurityType> = ArrayList()

    val wifiList: List<WifiFields.WifiSecurityType?>
        get() = securityOptions

    /** True once the user confirmed WPA3: the save button then stays usable. */
    var saveEnabled = false

    /** True after WPA3 is confirmed, so the next save tap submits without asking again. */
    var wpa3Pending = false

    /** Skips the WPA3 prompt for one spinner selection. */
    var suppressWpa3Prompt = false

    /** True when the list holds an enabled 6 GHz network. */
    var sixGHzEnabled = false

    /** Which field last had focus; 0 when none. */
    var focusState = 0

    /** True when the network being edited is the mesh network of the primary band. */
    val primaryFlag: Boolean
        get() = selectedWifi?.getInterfaceType() == WifiFields.WifiInterfaceType.INTERFACE_SON

    /** The save confirmation dialog last shown. */
    lateinit var dialog: AlertDialog

    override fun getBindingInitializer(): (LayoutInflater) -> EditWifiDetailsBinding = EditWifiDetailsBinding::inflate

    override fun getPageState(): Any {
        return networkViewModel
    }

    override fun createView(inflater: LayoutInflater, binding: EditWifiDetailsBinding?): View? {
        return binding?.root
    }

    override fun bindContent(binding: EditWifiDetailsBinding) {
        binding.root.setOnClickListener(EditWifiClickListener(this, binding, 0))
        binding.networkTooltipIcon.setOnClickListener(FragmentActionClickListener(25, this))
        networkViewModel.wifiList.observe(viewLifecycleOwner, FunctionObserver(EditWifiDetailsLambda(this, binding, 0), 10))
        networkViewModel.enableWpa3Result.observe(viewLifecycleOwner, FunctionObserver(EditWifiDetailsLambda(this, binding, 2), 10))
        viewModel.updateWifiResult.observe(viewLifecycleOwner, FunctionObserver(SonFunctionReference(0, this), 10))
    }

    /** The security type picked in the spinner; the saved one while the spinner has no options. */
    fun getSecurityType(binding: EditWifiDetailsBinding): WifiFields.WifiSecurityType {
        return securityOptions.getOrNull(binding.securityTypeSpinner.selectedItemPosition)
            ?: selectedWifi?.getSecurityType()
            ?: WifiFields.WifiSecurityType.NONE
    }

    fun securityType(binding: EditWifiDetailsBinding): WifiFields.WifiSecurityType = getSecurityType(binding)

    fun selectedSecurityType(binding: EditWifiDetailsBinding): WifiFields.WifiSecurityType = getSecurityType(binding)

    /** Hooks the security spinner's selection and touch handling up to this screen. */
    fun setupSpinner(binding: EditWifiDetailsBinding) {
        binding.securityTypeSpinner.onItemSelectedListener = SpinnerSelectionListener(2, binding, this)
        binding.securityTypeSpinner.setOnTouchListener(i_2(3, this))
    }

    /** Shows or hides the password field for the picked security type and sets its rule text. */
    fun updateSecurityViews(binding: EditWifiDetailsBinding) {
        binding.wifiPasswordContainer.isGone = getSecurityType(binding) == WifiFields.WifiSecurityType.NONE
        withBinding(EditWifiDetailsCallback(this, 0))
    }

    /** Re-checks the form: error texts, password field and save button. */
    fun refreshState(binding: EditWifiDetailsBinding) {
        showError(binding)
        updateSecurityViews(binding)
        updateSaveEnabled(binding)
    }

    /** Runs on each edit of the name field. */
    fun performClickActions(binding: EditWifiDetailsBinding) {
        updateSaveEnabled(binding)
    }

    /** Shows the name error while the name is blank and the password error while the password breaks its rule. */
    fun showError(binding: EditWifiDetailsBinding) {
        val ssid = binding.edtWifiName.text?.toString()?.trim().orEmpty()
        binding.tvErrorWifiNameCharLimit.isVisible = !isSsidValid(ssid)
        val password = binding.edtWifiPassword.text?.toString().orEmpty()
        binding.tvErrorWifiPasswordCharLimit.isVisible =
            password.isNotEmpty() && !isPasswordValid(getSecurityType(binding), password)
    }

    fun clearErrors() {
        withBinding(null)?.let { binding ->
            binding.tvErrorWifiNameCharLimit.isGone = true
            binding.tvErrorWifiPasswordCharLimit.isGone = true
        }
    }

    /**
     * The save button is usable when a network is picked, the name and password are valid, and
     * something differs from the saved network (or WPA3 was just confirmed).
     */
    fun updateSaveEnabled(binding: EditWifiDetailsBinding) {
        val network = selectedWifi
        val ssid = binding.edtWifiName.text?.toString()?.trim().orEmpty()
        val password = binding.edtWifiPassword.text?.toString().orEmpty()
        val type = getSecurityType(binding)
        val changed = network != null && (ssid != network.ssid || type != network.getSecurityType() ||
            (type != WifiFields.WifiSecurityType.NONE && password != network.getKey().orEmpty()))
        binding.btnSaveChanges.isEnabled = network != null && isSsidValid(ssid) &&
            isPasswordValid(type, password) && (changed || saveEnabled)
    }

    fun updateSaveButton(binding: EditWifiDetailsBinding) {
        updateSaveEnabled(binding)
    }

    /** Notes which fields the save changes, for the timers started and stopped around it. */
    fun prepareSave() {
        val network = selectedWifi ?: return
        withBinding(null)?.let { binding ->
            val ssid = binding.edtWifiName.text?.toString()?.trim().orEmpty()
            val password = binding.edtWifiPassword.text?.toString().orEmpty()
            ssidModified = ssid != network.ssid
            passwordModified = getSecurityType(binding) != WifiFields.WifiSecurityType.NONE &&
                password != network.getKey().orEmpty()
            isSsidChanged = ssidModified
            isPasswordChanged = passwordModified
        }
    }

    override fun showLoading(config: ProgressConfig?) {
        showProgress(config)
    }

    /** Builds the alert with [configure] and shows it; [dialog] keeps it. */
    fun showAlertDialog(cancelable: Boolean, configure: (AlertDialogBuilder) -> Unit) {
        val builder = AlertDialogBuilder(requireContext())
        builder.setCancelable(cancelable)
        configure(builder)
        dialog = builder.show()
    }

    private fun isSsidValid(ssid: String): Boolean = ssid.length in 1..32

    /** WEP keys have a fixed length (hex digits or ASCII characters); other secured types take 8 to 63 characters. */
    private fun isPasswordValid(type: WifiFields.WifiSecurityType, password: String): Boolean {
        val hex = Regex("[0-9A-Fa-f]*")
        return when (type) {
            WifiFields.WifiSecurityType.NONE -> true
            WifiFields.WifiSecurityType.WEP_HEX_64 -> password.length == 10 && hex.matches(password)
            WifiFields.WifiSecurityType.WEP_HEX_128 -> password.length == 26 && hex.matches(password)
            WifiFields.WifiSecurityType.WEP_ASCII_64 -> password.length == 5
            WifiFields.WifiSecurityType.WEP_ASCII_128 -> password.length == 13
            else -> password.length in 8..63
        }
    }

    companion object {
        /** The type name ("Primary", "Guest", "IoT") of the network being edited. */
        var wifiTypeName: String = ""

        /** Set on every edit of the name field. */
        var isWifiViewModified = false

        /** What the last save changed; the timers of these fields are stopped on save. */
        var ssidModified = false
        var passwordModified = false

        /** What the pending save changes; cleared once its answer arrives. */
        var isSsidChanged = false
        var isPasswordChanged = false
    }
}
