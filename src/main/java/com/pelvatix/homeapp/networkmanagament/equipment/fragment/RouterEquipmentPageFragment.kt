/*
 * Shows the detail page for one piece of network equipment (router, extender, gateway or receiver)
 * and sends the user's action choices on from it. onCreate copies the navigation arguments into a
 * view model shared across the equipment graph, and bindContent must run after it because it reads
 * those values to fill the header, tooltip and visibility. bindContent shows a progress indicator,
 * registers observers on the view model's live data and starts a router-details sync; most of
 * those observers hide the progress again and clear pendingSelection. handleTemplateAction maps
 * each tapped action id to a click report and to the next screen or request.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelvatix.homeapp.common.view.ToolTipTextView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBinding
import app.binding.ListSectionBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.f2_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.EquipmentType
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.template.models.EQTemplateAction
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.equipment.utils.LEDBrightnessStatusValues
import dashboardsettings.getDashBoardSettings
import app.connecteddevices.DeviceDetailViewModel
import app.equipment.ui.EquipmentPageAction
import app.equipment.list.DeviceDetailsView
import app.equipment.list.EquipmentAdapter
import app.equipment.ui.RouterEquipmentPageFragmentBase
import app.equipment.ui.RouterEquipmentPageToLedBrightnessDirections
import app.equipment.ui.RouterEquipmentToSteerRoamAction
import kotlinx.serialization.json.Json
import app.equipment.router.RouterEquipmentViewModel2
import java.lang.ref.WeakReference
import androidx.navigation.fragment.findNavController

class RouterEquipmentPageFragment : RouterEquipmentPageFragmentBase<ListSectionBinding>(), DeviceDetailsView {
    /**
     * Scoped to the network_equipment_management navigation graph, so every fragment in that graph
     * that asks for it gets this same instance, which lives as long as the graph stays on the back
     * stack.
     */
    val routerEquipmentViewModel by hiltNavGraphViewModels<RouterEquipmentViewModel2>(R.id.network_equipment_management)
    /**
     * Scoped to the app-wide nav_app graph rather than the equipment graph, so it is shared more
     * widely than routerEquipmentViewModel.
     */
    private val deviceDetailViewModel by hiltNavGraphViewModels<DeviceDetailViewModel>(R.id.nav_app)
    override val logTag: String = "RouterEquipmentPageFragment"
    override fun getPageState(): Any = routerEquipmentViewModel
    var adapter: EquipmentAdapter? = null
    /**
     * Set to "removeextender" only inside the callback given at the remove-extender action; the
     * connection, router state and router details observers reset it to null.
     */
    var pendingSelection: String? = null

    /** The LED setting the brightness screen answered with (its "led" result); null when it sent none. */
    var ledStatus: String? = null

    override fun getScreenName(): VZAnalyticConstants.ScreenName = VZAnalyticConstants.ScreenName.Equipment
    override fun createView(inflater: LayoutInflater, binding: ListSectionBinding?): View? = binding?.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Argument keys do not match the fields they fill: "text" becomes the serial, "category"
        // the name, "location" the ssid, "online" the loaded flag. A missing string key leaves
        // null, a missing "online" gives false, and a missing or non-EquipmentType "extenderType"
        // falls back to UNKNOWN.
        arguments?.let {
            with(routerEquipmentViewModel) {
                routerSerial = it.getString("text")
                routerModel = it.getString("model")
                routerName = it.getString("category")
                routerType = it.getString("routerType")
                macAddress = it.getString("extenderMacAddr")
                ssid = it.getString("location")
                isRouterDetailsLoaded = it.getBoolean("online")
                equipmentType = it.getSerializable("extenderType") as? EquipmentType ?: EquipmentType.UNKNOWN
            }
            // Runs only when the key is present; malformed JSON makes decodeFromString throw, and
            // nothing here catches it.
            it.getString("extenderDeviceInfo")?.let { s ->
                routerEquipmentViewModel.deviceDetails = Json.decodeFromString(DeviceDetails.serializer(), s)
            }
        }
    }

    /**
     * Progress is shown unconditionally and hidden at once only when the arguments marked the
     * details as loaded; otherwise it stays until an observer or refreshLive fires.
     */
    override fun bindContent(binding: ListSectionBinding) {
        homePageViewModel.getDashBoardSettings()
        logger.error("$logTag: init()")
        showProgress(null)
        // The drawable is looked up by the lowercased model name, e.g. model "ABC100" is looked up
        // as "abc100"; when no resource is found the image is left unchanged.
        CommonUtils.getDrawableResId(requireActivity(), routerEquipmentViewModel.routerModel.toString().lowercase())?.let {
            (binding.sectionBinding?.fourthView as ImageView?)?.setImageResource(it)
        }
        val isRouterDetailsLoaded = routerEquipmentViewModel.isRouterDetailsLoaded
        withBinding {
            if (isRouterDetailsLoaded) {
                hideProgress()
            }
        }
        (binding.sectionBinding.lastView as ToolTipTextView).apply {
            text = routerEquipmentViewModel.routerSerial ?: ""
            init()
            setIconClickListener {
                showToolTip()
            }
        }
        (binding.sectionBinding.secondView as TextView).text = getString(R.string.hero_area_model_number, routerEquipmentViewModel.routerModel)
        // routerName holds the "category" argument, compared without case, so "Receiver" or
        // "RECEIVER" both hide firstView.
        when {
            routerEquipmentViewModel.routerName.equals("RECEIVER", true) -> binding.sectionBinding.firstView.visibility = View.GONE
            else -> binding.sectionBinding.firstView.visibility = View.VISIBLE
        }

        (binding.sectionBinding.lastView as ToolTipTextView).setIconContentDescription(getString(R.string.acc_router_tooltip_text, (binding.sectionBinding.lastView as ToolTipTextView).text.toString()))

        // fragment listener for led brightness.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "led",
            viewLifecycleOwner
        ) { _, bundle ->
            ledStatus = bundle.getString("led")
            // Fires when any fragment in the activity posts a result under "led", such as the
            // brightness screen; it stores the value and starts a fresh sync so the page reflects
            // the new setting. Tying it to viewLifecycleOwner drops the listener when this view is
            // destroyed.
            val viewModel = routerEquipmentViewModel
            CommonUtils.launchInScope(viewModel) { viewModel.syncRouterDetails() }
        }
        // Every observer here is bound to the view lifecycle, so none of them runs after
        // onDestroyView.
        routerEquipmentViewModel.routerDetailsLive.observe(viewLifecycleOwner, routerDetailsObserver)
        routerEquipmentViewModel.speedLive.observe(viewLifecycleOwner, speedObserver)
        routerEquipmentViewModel.routerStateLive.observe(viewLifecycleOwner, routerStateObserver)
        // The sync starts only after the details, speed and state observers are attached, so its
        // results reach them.
        val viewModel = routerEquipmentViewModel
        CommonUtils.launchInScope(viewModel) { viewModel.syncRouterDetails() }
        deviceDetailViewModel.deviceUpdateResultLive.observe(viewLifecycleOwner, extenderObserver)
        routerEquipmentViewModel.ledLive.observe(viewLifecycleOwner, ledObserver)
        // A refresh rewrites the serial in the tooltip view and ends the progress started in
        // bindContent or by the "wps" action.
        routerEquipmentViewModel.refreshLive.observe(viewLifecycleOwner) {
            (binding.sectionBinding?.lastView as ToolTipTextView?)?.text = routerEquipmentViewModel.routerSerial ?: ""
            hideProgress()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the adapter reference along with the view, so it cannot keep the old view
        // hierarchy in memory.
        adapter = null
    }

    fun handleTemplateAction(eQTemplateAction: EQTemplateAction) {
        // Every branch except "viewsteerroam" and unknown ids first reports the click to
        // performanceTimer; unknown ids are only logged.
        when (eQTemplateAction.id) {
            "speedtest" -> {
                performanceTimer.reportClick(VZAnalyticConstants.Value.SpeedTestButton)
                ea_2.L(this, R.id.action_RouterPageFragment_to_SpeedTestFragment, arguments, null, 4)
            }

            "wps" -> {
                // Progress is shown here and stays until an observer such as refreshLive or a
                // details observer hides it.
                showProgress(null)
                val viewModel = routerEquipmentViewModel
                viewModel.logger.error("getWiFiDetails api call triggered ")
                CommonUtils.launchInScope(viewModel) { viewModel.fetchWiFiDetails() }
                performanceTimer.reportClick(VZAnalyticConstants.Value.WPSButton)
            }
            "led" -> {
                performanceTimer.reportClick(VZAnalyticConstants.Value.LEDBrightnessButton)
                val category = arguments?.getString("category")
                // The branch follows the original "category" argument, not routerName as changed
                // in the view model.
                when (category) {
                    "EXTENDER" -> {
                        val model = routerEquipmentViewModel.routerModel
                        val routerSerial = routerEquipmentViewModel.routerSerial
                        // requireArguments throws if the fragment has no arguments, whereas the
                        // other branches tolerate a null bundle; "online" is passed as the string
                        // "true" or "false".
                        val isOnline = requireArguments().getBoolean("online").toString()
                        ea_2.M(this, RouterEquipmentPageToLedBrightnessDirections(model, routerSerial, isOnline))
                    }
                    else -> {
                        ea_2.M(this, ActionOnlyNavDirections(R.id.action_RouterPageFragment_to_ledBrightness))
                    }
                }
            }
            "saveRouter", "saveGateway" -> {
                performanceTimer.reportClick(VZAnalyticConstants.Value.SaveRouterSettingsButton)
                ea_2.M(this, ActionOnlyNavDirections(R.id.action_RouterPageFragment_to_saveRouterSettingsFragment))
            }
            "tools" -> {
                performanceTimer.reportClick(VZAnalyticConstants.Value.AdvancedToolsButton)
                ea_2.M(this, ActionOnlyNavDirections(R.id.action_RouterPageFragment_to_advancedTools))
            }
            "restart" -> {
                performanceTimer.reportClick(VZAnalyticConstants.Value.RestartRouterButton)
                // The last sync time is written into this fragment's own argument bundle, which is
                // then passed on; with no arguments the time is not stored at all.
                arguments?.putLong("EpocTimeForRestart", routerEquipmentViewModel.lastRouterSyncTime)
                ea_2.L(this, R.id.action_RouterPageFragment_to_restartRouterFragment, arguments, null, 4)
            }
            "removeextender" -> {
                performanceTimer.reportClick(VZAnalyticConstants.Value.SaveRouterSettingsButton)
                i9_2.p(this, false) {
                    pendingSelection = "removeextender"
                }
            }
            "devicelocation" -> {
                performanceTimer.reportClick(VZAnalyticConstants.Value.EditLocationButton)
                // A WeakReference keeps the dialog from holding this fragment in memory after it
                // is destroyed.
                DeviceDetailsUpdateDialogFragment.currentFragment = WeakReference(this)
                // Each value falls back to an empty string when the view model field is null.
                val macAddress = routerEquipmentViewModel.macAddress.orEmpty()
                val deviceType = CommonUtils.getDeviceTypeLabel(false).orEmpty()
                val deviceName = routerEquipmentViewModel.routerName.orEmpty()
                val location = routerEquipmentViewModel.ssid.orEmpty()
                val locationValue = getString(R.string.okay_text)
                val locationLabel = getString(R.string.cancel)

                // Opens the dialog for editing the device location.
                f2_2.b(
                    macAddress,
                    "location",
                    deviceType,
                    deviceName,
                    location,
                    locationValue,
                    locationLabel,
                    findNavController()
                )
            }
            "viewsteerroam" -> {
                // The title comes from the tapped action's own text.
                val screenTitle = eQTemplateAction.text
                ea_2.M(this, RouterEquipmentToSteerRoamAction(screenTitle))
            }
            "restoreResetRouter", "restoreResetGateway" -> {
                performanceTimer.reportClick(VZAnalyticConstants.Value.RestoreResetSettingsButton)
                ea_2.M(this, ActionOnlyNavDirections(R.id.action_RouterPageFragment_to_factoryResetRouterFragment))
            }
            else -> logger.info("Unknown action list category!!")
        }
    }

    /**
     * The binding returned by EquipmentPageAction is cast to ListSectionBinding, so any other type
     * would throw a ClassCastException. Back-button handling is then applied to that binding.
     */
    override fun getBindingInitializer(): (LayoutInflater) -> ListSectionBinding = {
        (EquipmentPageAction(this, 0)(it) as ListSectionBinding).also { binding -> handleBackButtonInSecondaryScreens(binding) }
    }

    override fun getToolbarTitle(): String {
        // Matching is exact and case-sensitive; a missing argument or any other value gives
        // "Device details".
        return when (arguments?.getString("category")) {
            "ROUTER" -> "Router details"
            "EXTENDER" -> "Extender details"
            "GATEWAY" -> "Gateway details"
            "RECEIVER" -> "Receiver details"
            else -> "Device details"
        }
    }

    /**
     * Ignores the emitted value: any emission clears the pending selection and ends progress.
     */
    val connectionObserver = Observer<Any?> {
        pendingSelection = null
        hideProgress()
    }

    private val routerStateObserver = Observer<Any?> {
        pendingSelection = null
        hideProgress()
    }

    private val routerDetailsObserver = Observer<Any?> {
        pendingSelection = null
        hideProgress()
    }

    /**
     * Unlike the router observers, this one leaves pendingSelection untouched and only hides
     * progress.
     */
    private val extenderObserver = Observer<Any?> {
        hideProgress()
    }

    /**
     * Only logs: a success value is turned into its label, with "-" when no label matches, and a
     * failure logs its message.
     */
    private val ledObserver = Observer<Result<String>> { v ->
        v.onSuccess {
            logger.error("LED Status Value -:: ${getLedStatusLabel(value = it) ?: "-"}")
        }.onFailure {
            logger.error("LED Status Value -:: PR ${it.message}")
        }
    }

    private val speedObserver = Observer<Any?> {
        hideProgress()
    }

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        logger.error("$logTag: $event")
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun getLedStatusLabel(value: String?): String? = when (value) {
            LEDBrightnessStatusValues.ON.apiValue -> LEDBrightnessStatusValues.ON.displayName
            LEDBrightnessStatusValues.DIM.apiValue -> LEDBrightnessStatusValues.DIM.displayName
            LEDBrightnessStatusValues.OFF.apiValue -> LEDBrightnessStatusValues.OFF.displayName
            else -> null
        }
    }
}
