/*
 * Builds a developer settings screen: bindContent reads stored values from CacheQueries,
 * FeatureFlags, AppPreferences and LocationTimeHelper, shows them in spinners, switches and text
 * fields, and then attaches a listener to each control. Many controls share one listener class,
 * such as DeveloperOptionsToggleListener or DeveloperOptionsClickListener, built with this
 * fragment and an integer that tells the controls apart. Each switch gets its isChecked value
 * before its change listener is attached, so setting the stored state does not reach the listener.
 * Text input goes through showEditDialog, which inflates an editable field, fills it with a
 * starting value and hands it on with a callback that receives the result.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import app.home4.BindingDispatcher

import storage.CacheQueries

import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.common.utils.FeatureFlags
import com.pelvatix.homeapp.common.utils.SettingToggleListener
import com.pelvatix.vz_common_mw_lib.common.Environment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device

import app.dashboard.callbacks.DeveloperOptionsAction
import app.dashboard.callbacks.DeveloperOptionsClickListener
import app.dashboard.callbacks.DeveloperOptionsFragmentBase
import app.dashboard.callbacks.DeveloperOptionsSpinnerListener
import app.dashboard.callbacks.DeveloperOptionsToggleListener
import dashboard.EditDialogAction
import app.dashboard.callbacks.FragmentCallbackReference
import app.dashboard.callbacks.SpinnerSelectionListener

import com.pelvatix.homeapp.databinding.ContentLayoutBinding
import app.binding.DeveloperOptionsBinding

import app.support2.ItemSelectedListener

import app.dashboard.LocationTimeHelper

import app.logging.AppLoggerFactory

import app.home2.AltaZaViewModel

class DeveloperOptionsFragment : DeveloperOptionsFragmentBase<DeveloperOptionsBinding>() {
    /**
     * Scoped to this fragment; its pendingRequests and pendingEvents lists back the environment
     * and log level spinner adapters directly.
     */
    val viewModel: AltaZaViewModel by viewModels()

    override fun getBindingInitializer(): (LayoutInflater) -> DeveloperOptionsBinding {
        // Returns the lambda in bindingInflater, which casts what BindingDispatcher(12) inflates
        // to DeveloperOptionsBinding.
        return bindingInflater
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName =
            VZAnalyticConstants.ScreenName.DeveloperOptions

    override fun createView(inflater: LayoutInflater, binding: DeveloperOptionsBinding?): View? {
        // Yields null when no binding is given.
        return binding?.root?.rootView
    }

    override fun bindContent(binding: DeveloperOptionsBinding) {
        hideProgress()

        // Observed with the view lifecycle, so the observer is removed when the view is destroyed.
        viewModel.bootUpState.observe(
            viewLifecycleOwner,
            Observer(DeveloperOptionsAction(this, 0))
        )
        val knoxList = viewModel.pendingRequests
        // Names are appended in Environment entry order, so when the list starts empty, position i
        // holds the entry whose ordinal is i, and the ordinal-based selection below depends on
        // that.
        knoxList.addAll(Environment.entries.map { it.displayName })

        val log_list = viewModel.pendingEvents
        // This order must match the index mapping below: Warn 0, Debug 1, Info 2, Error 3.
        log_list.addAll(listOf("Warn", "Debug", "Info", "Error"))
        binding.btnAction.setOnClickListener(DeveloperOptionsClickListener(this, 0))
        val knoxAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, viewModel.pendingRequests)
        val envSpinner = binding.spinnerEnvironment
        envSpinner.adapter = knoxAdapter

        val storedEnv = CacheQueries.getPersistent("network_env_type")?.value
        // Falls back to PROD when nothing or an unknown environment is stored
        val selectedEnv = if (storedEnv != null) {
            Environment.findEnvironment(storedEnv) ?: Environment.findEnvironment("PROD")
        } else {
            Environment.findEnvironment("PROD")
        }

        // The enum ordinal is used directly as the spinner position, e.g. the entry with ordinal 2
        // selects the third name.
        envSpinner.setSelection(selectedEnv!!.ordinal, false)

        envSpinner.onItemSelectedListener = environmentSpinnerListener

        val logAdapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, viewModel.pendingEvents)
        val logspinner = binding.spinnerLogLevel
        logspinner.adapter = logAdapter
        val logCurrent = FeatureFlags.getLogLevel()

        // Any value not listed, including "Warn" or null, selects position 0.
        val selectedLogIndex = when (logCurrent) {
            "Debug" -> 1
            "Info" -> 2
            "Error" -> 3
            else -> 0
        }

        logspinner.setSelection(selectedLogIndex,false)
        logspinner.onItemSelectedListener = logLevelSelectedListener
        // toBooleanStrictOrNull accepts only "true" or "false", so a missing key or a value like
        // "TRUE" turns pinning on, while the switches below fall back to off.
        val isSslEnabled = CacheQueries.getPersistent("sslPinningEnableKey")?.value?.toBooleanStrictOrNull() ?: true

        val switchSslPinning = binding.switchSslPinning
        switchSslPinning.isChecked = isSslEnabled

        switchSslPinning.setOnCheckedChangeListener(DeveloperOptionsToggleListener(this, 2))
        val isSso = CacheQueries.getPersistent("skip_sso_enabled")?.value?.toBooleanStrictOrNull() ?: false
        val switchSIVSso = binding.switchSkipSso
        switchSIVSso.isChecked = isSso

        switchSIVSso.setOnCheckedChangeListener(DeveloperOptionsToggleListener(this, 1))
        val isWebViewSso = CacheQueries.getPersistent("sso_auth_enabled")?.value?.toBooleanStrictOrNull() ?: false
        val switchLivSO = binding.switchSsoAuth
        switchLivSO.isChecked = isWebViewSso

        switchLivSO.setOnCheckedChangeListener(DeveloperOptionsToggleListener(this, 7))
        val isBootUp = CacheQueries.getPersistent("sso_ats_bootup_enabled")?.value?.toBooleanStrictOrNull() ?: false
        val switchNativeToBootUpSSO = binding.switchSsoAtsBootup
        switchNativeToBootUpSSO.isChecked = isBootUp

        switchNativeToBootUpSSO.setOnCheckedChangeListener(DeveloperOptionsToggleListener(this, 0))
        viewModel.logs.observe(
            viewLifecycleOwner,
            Observer<Any?>(FragmentCallbackReference(1, this)::invoke)
        )
        val accountInfo = FeatureFlags.getAtsAccount()
        val btnAtsAccount =  binding.tvAtsAccount
        btnAtsAccount.text = accountInfo
        btnAtsAccount.setOnClickListener(
            com.dorrotro.android.client.appsdk.adaptive.signup.e_2(14, this, accountInfo)
        )
        val homeAutomationVisibility = CacheQueries.getPersistent("home_automation_enabled")?.value?.toBooleanStrictOrNull() ?: false
        val homeSwitch_automation = binding.switchHomeAutomation
        homeSwitch_automation.isChecked = homeAutomationVisibility

        homeSwitch_automation.setOnCheckedChangeListener(DeveloperOptionsToggleListener(this, 6))
        val wifiInsightsEnabled = CacheQueries.getPersistent("enable_wifi_insights")?.value?.toBooleanStrictOrNull() ?: false

        val btnWifiSwitch = binding.switchWifiInsights
        btnWifiSwitch.isChecked = wifiInsightsEnabled

        btnWifiSwitch.setOnCheckedChangeListener(DeveloperOptionsToggleListener(this, 4))
        val parentalEnabled = CacheQueries.getPersistent("ParentalVZSDKApiEnabled")?.value?.toBooleanStrictOrNull() ?: false
        val btnMW5MParentalSdk = binding.switchParentalSdk
        btnMW5MParentalSdk.isChecked = parentalEnabled

        // Unlike the other switches, this listener is built from an integer alone, with no
        // reference to the fragment.
        btnMW5MParentalSdk.setOnCheckedChangeListener(SettingToggleListener(0))
        val mockRatingEnabled = FeatureFlags.isMockRatingEnabled
        val btnMockRatingSwitch =  binding.switchMockRating
        btnMockRatingSwitch.isChecked = mockRatingEnabled

        btnMockRatingSwitch.setOnCheckedChangeListener(SettingToggleListener(1))
        val btnStartSdkTest = binding.btnStartSdkTest
        val sdkClickListener = DeveloperOptionsClickListener(this, 3)
        btnStartSdkTest.setOnClickListener(sdkClickListener)
        val btnOobe = binding.btnOobe
        val oobeClickListener = DeveloperOptionsClickListener(this, 4)
        btnOobe.setOnClickListener(oobeClickListener)

        val hnpSpinner = binding.spinnerHnpStates
        // Both state spinners use the three-way Default/Enabled/Disabled mapping of setupSpinner
        // under their own keys.
        setupSpinner(hnpSpinner, "hnp_state")
        val altaZaSpinner = binding.spinnerAltaZaStates
        setupSpinner(altaZaSpinner, "home_awareness_skip_enrollment")

        val spinner3 = binding.spinnerTelviLiaStates
        // Labels follow TelviLiaState entry order, so a position is the index of an entry.
        val adapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            Device.TelviLiaState.entries.map { it.label }.toTypedArray()
        )
        spinner3.adapter = adapter
        val preferences = AppPreferences.store
        // The contains check separates an unset key, which gives null, from a stored int; the
        // Int.MIN_VALUE default is only used when the key is absent at read time.
        val storedBackupState = if (preferences.contains("wifi_backup_state")) {
            preferences.sharedPreferences.getInt("wifi_backup_state", Int.MIN_VALUE)
        } else {
            null
        }
        // The stored int is used directly as the position, so it must lie within the
        // TelviLiaState entries. Unset selects the first entry.
        spinner3.setSelection(storedBackupState ?: 0, false)
        // The listener is given the same key that is read above.
        spinner3.onItemSelectedListener = ItemSelectedListener(1, "wifi_backup_state")
        val weather = LocationTimeHelper.getWeatherZipCode()
        val btnWeather = binding.tvWeather
        btnWeather.text = weather
        // The click dispatcher receives the zip code read now, together with the binding and the
        // integer 4.
        val btnClickListener = com.dorrotro.android.client.appsdk.adaptive.signup.ClickDispatcher(this, weather, binding, 4)
        btnWeather.setOnClickListener(btnClickListener)
        withBinding(DeveloperOptionsAction(this, 2))

        // The == true comparison gives the same result as ?: false: off unless exactly "true" is
        // stored.
        val isHomeAMateisEnabled = CacheQueries.getPersistent("home_awareness_enabled")?.value?.toBooleanStrictOrNull() == true
        val switchEnrollment = binding.switchAltaZa
        switchEnrollment.isChecked = isHomeAMateisEnabled

        switchEnrollment.setOnCheckedChangeListener(DeveloperOptionsToggleListener(this, 5))
        // A null flag counts as off.
        val biometricsEnabled = FeatureFlags.biometricsEnabled ?: false
        val switchBiometric = binding.switchBiometric
        val someSwitchListener = DeveloperOptionsToggleListener(this, 3)

        switchBiometric.isChecked = biometricsEnabled
        switchBiometric.setOnCheckedChangeListener(someSwitchListener)
        val selfInstallEnabled = FeatureFlags.isSelfInstallEnabled
        val selfInstallSwitch = binding.switchSelfInstall
        val selfInstaLsistener = DeveloperOptionsToggleListener(this, 8)

        selfInstallSwitch.isChecked = selfInstallEnabled
        selfInstallSwitch.setOnCheckedChangeListener(selfInstaLsistener)

        val btnInstallSh = binding.btnInstall
        // The install and restart buttons share DeveloperOptionsClickListener and are told apart
        // by 1 and 2.
        btnInstallSh.setOnClickListener(DeveloperOptionsClickListener(this, 1))
        val btnseqRestart = binding.btnSeqRestart
        btnseqRestart.setOnClickListener(DeveloperOptionsClickListener(this, 2))
    }

    override fun getPageState(): Any {
        return viewModel
    }

    override fun isToolbarVisible() =
            false

    /**
     * Holds the AppLoggerFactory instance obtained when the fragment is constructed.
     */
    val environmentHelper: AppLoggerFactory = AppLoggerFactory.getInstance()
    /**
     * A new BindingDispatcher(12) is created on each call, and its result is cast to
     * DeveloperOptionsBinding.
     */
    private val bindingInflater: (LayoutInflater) -> DeveloperOptionsBinding =
        { inflater -> BindingDispatcher(12).invoke(inflater) as DeveloperOptionsBinding }


    /**
     * Maps a stored flag to three positions, e.g. "true" selects Enabled (1), "false" selects
     * Disabled (2), and a missing value or "yes" selects Default (0); SpinnerSelectionListener
     * receives the spinner and the key for later changes.
     */
    fun setupSpinner(spinner: Spinner, key: String) {
        val options = arrayOf("Default", "Enabled", "Disabled")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item,options)
        spinner.adapter = adapter

        val storedValue = CacheQueries.getPersistent(key)?.value

        // Unset or unparsable values select "Default"
        val pos = when (storedValue?.toBooleanStrictOrNull()) {
            true -> 1
            false -> 2
            else -> 0
        }
        spinner.setSelection(pos,false)
        spinner.onItemSelectedListener = SpinnerSelectionListener(0, spinner, key)
    }

    /**
     * Created at construction, before bindContent runs, and one instance of each is reused
     * whenever bindContent assigns them.
     */
    private val environmentSpinnerListener = DeveloperOptionsSpinnerListener(this, 0)

    private val logLevelSelectedListener = DeveloperOptionsSpinnerListener(this, 1)

    /**
     * Inflates the editable content view, prefills it with [initialValue]
     * and passes it on together with [title] and [callback].
     */
    fun showEditDialog(
        title: String,
        initialValue: String,
        callback: (String) -> kotlin.Unit
    ) {
        val layout = layoutInflater.inflate(R.layout.layout_ats_dev_content,null,false)
        // A view with this id that is not an EditText makes the cast throw ClassCastException.
        val contentView: TextView? = ViewBindings.findChildViewById(layout, R.id.content) as EditText?
        if (contentView == null) {
            val resourceName = layout.resources.getResourceName(R.id.content)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val contentBinding = ContentLayoutBinding(layout as LinearLayout, contentView, 2)
        contentView.text = initialValue

        // The action carries the title, the prefilled binding, this fragment and the callback.
        i9_2.p(this, false, EditDialogAction(title, contentBinding, null, this, callback, 0))
    }

    companion object {
        /** Read by the spinner listeners before they run their block, which loads this class. */
        @JvmField
        val CLASS_INIT: Int = 0
    }
}
