/*
 * Holds a router equipment page's state and loads it from the router and account services, caching
 * router serial, model, MAC and sync time in plain fields. syncRouterDetails and fetchWiFiDetails
 * post each result, or its failure, into a stream and pass failures to handleError. The private
 * builders turn extender, receiver or router data into named technical fields. The extender and
 * receiver builders find their device by macAddress, so it must be set first.
 */
package app.equipment.router

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.AccountServices
import api.RouterServices
import app.bootup.BaseViewModel
import app.logging.LoggerFactory
import repository.ParentalControlRepository
import app.locator.RepositoryBinding as RouterRepository
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.app.dashboard.EquipmentType
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceCategoryType
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TechnicalInfoField
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class RouterEquipmentViewModel2(
            val context: Context,
            troubleshootingRepository: RouterRepository,
            val repository: RouterRepository,
            val connectedDevicesRepository: ParentalControlRepository,
        ) : BaseViewModel() {
            val logger = LoggerFactory.create("RouterEquipmentPageViewModel", "tag", "RouterEquipmentPageViewModel")
            /**
             * Each private holder below has a public LiveData bound to the same object, so
             * observers read what this view model posts but cannot post themselves.
             */
            private val pageState = MutableLiveData<RouterEquipmentPageState>()
            val pageStateData: LiveData<RouterEquipmentPageState> = pageState
            private val routerInfoState = MutableLiveData<RouterInfoState2>()
            val routerInfoStateData: LiveData<RouterInfoState2> = routerInfoState
            /**
             * Internal rather than private, so code in the same module can post WPS states such as
             * WpsEnabledState straight into it.
             */
            internal val wpsState = MutableLiveData<WpsStateStore>()
            val wpsStateData: LiveData<WpsStateStore> = wpsState
            private val wpsResultState = MutableLiveData<WpsResultState2>()
            val wpsResultStateData: LiveData<WpsResultState2> = wpsResultState
            private val resetResultState = MutableLiveData<RouterResetResult>()
            val resetResultStateData: LiveData<RouterResetResult> = resetResultState
            var deviceDetails: DeviceDetails? = null
            /**
             * These start as empty strings; syncRouterDetails overwrites routerSerial and
             * routerModel, and the extender and receiver builders match devices on macAddress.
             */
            var routerName: String? = ""
            var firmwareVersion: String = ""
            var routerModel: String? = ""
            var routerSerial: String? = ""
            var macAddress: String? = ""
            var ssid: String? = ""
            /** The device's location name, as last updated from the equipment page. */
            var deviceLocation: String = ""
            /** The router type the equipment page was opened with. */
            var routerType: String? = null
            /**
             * Updated by buildRouterFields from the router details, falling back to 0 when they
             * hold no sync time.
             */
            var lastRouterSyncTime: Long = 0
            /**
             * Set to true by either successful router-details read; otherwise it changes only
             * through isRouterDetailsLoaded.
             */
            private var routerDetailsLoaded = false
            var equipmentType: EquipmentType = EquipmentType.UNKNOWN

            /** Whether the router's details are loaded; the page can set it from its arguments. */
            var isRouterDetailsLoaded: Boolean
                get() = routerDetailsLoaded
                set(value) {
                    routerDetailsLoaded = value
                }

            /**
             * Typed Any? because it carries either the RouterDetails on success or the Throwable
             * on failure, so observers must check which one they got.
             */
            private val routerDetailsState = MutableLiveData<Any?>()
            /** The router's details after each [syncRouterDetails], or the failure. */
            val routerDetailsLive: LiveData<Any?> = routerDetailsState
            private val speedState = MutableLiveData<Any?>()
            val speedLive: LiveData<Any?> = speedState
            private val routerStateState = MutableLiveData<Any?>()
            val routerStateLive: LiveData<Any?> = routerStateState
            private val ledState = MutableLiveData<Result<String>>()
            /** The router's LED brightness value read with each sync. */
            val ledLive: LiveData<Result<String>> = ledState
            private val refreshState = MutableLiveData<Any?>()
            /** Emits once a sync has updated the page's fields. */
            val refreshLive: LiveData<Any?> = refreshState

            /**
             * Reads the router's details afresh, updates the serial and model, then its
             * LED status; a failure of the details goes to handleError.
             */
            suspend fun syncRouterDetails() {
                RouterServices.getRouterDetails(false)
                    .onSuccess { details ->
                        routerSerial = details.serialNumber
                        routerModel = details.model
                        // Marks the details loaded only on success, so after a failure
                        // isRouterDetailsLoaded keeps its previous value.
                        routerDetailsLoaded = true
                        // postValue rather than setValue, because LiveData accepts it from any
                        // thread and this suspend function may not run on the main one.
                        routerDetailsState.postValue(details)
                    }
                    .onFailure { error ->
                        routerDetailsState.postValue(error)
                        // Posted to routerDetailsLive before handleError runs, so both the stream
                        // and the shared error path see the failure.
                        handleError(error)
                    }
                val led = RouterServices.service.getLedStatus()
                // A null dimming pattern becomes an empty string; a failure becomes an
                // IllegalStateException whose message is the service failure's message, or null
                // when getFailure returns null.
                ledState.postValue(
                    if (led.isSuccess()) Result.success(led.getOrThrow().dimmingPattern.orEmpty())
                    else Result.failure(IllegalStateException(led.getFailure()?.message))
                )
                // Posted after both reads, so by the time refreshLive fires, the serial, model and
                // loaded flag are already set.
                refreshState.postValue(Unit)
            }

            /** Reads the router's Wi-Fi protected setup state; a failure goes to handleError. */
            suspend fun fetchWiFiDetails() {
                val result = RouterServices.service.getWps(false)
                result.getFailure()?.let { handleError(it) }
                // Posts the WPS value, or the failure when there is no value, or null when the
                // result has neither.
                routerStateState.postValue(result.getOrNull() ?: result.getFailure())
            }
            internal val technicalInfoState = MutableLiveData<List<TechnicalInfoField>>()
            /**
             * Looks up the extender by macAddress through the account service and maps each
             * requested name to a field in the order given; a failed or empty lookup returns an
             * empty list.
             */
            private suspend fun buildExtenderFields(values: List<String>): List<TechnicalInfoField> {
                logger.debug("Filling Extender technical field")
                val fields = mutableListOf<TechnicalInfoField>()
                val repository = AccountServices.getAccountService()
                // macAddress.toString() turns a null MAC into the text "null" rather than failing,
                // and a null lookup result skips the loop below.
                val details = repository.getDeviceByMac(
                    macAddress.toString(), false
                ).getOrNull() as DeviceDetails?
                details?.let {
                    // Each known name takes its primary value when ea_2.I returns true for it,
                    // else a fallback or null; unknown names still get a field with a null value.
                    // Example: values ["Make", "Colour"] gives Make holding deviceManufacturer or
                    // make, and Colour holding null.
                    values.forEach { propertyName ->
                        val field =
                            when (propertyName) {
                                "Make" ->
                                    TechnicalInfoField(
                                        propertyName,
                                        if (ea_2.I(it.deviceManufacturer)) it.deviceManufacturer
                                        else it.make,
                                    )
                                "Model" ->
                                    TechnicalInfoField(
                                        propertyName,
                                        if (ea_2.I(it.resolveEquipmentType())) it.resolveEquipmentType()
                                        else it.model,
                                    )
                                "Serial number" ->
                                    TechnicalInfoField(
                                        propertyName,
                                        if (ea_2.I(it.serialNumber)) it.serialNumber else null,
                                    )
                                "Firmware Version" ->
                                    TechnicalInfoField(
                                        propertyName,
                                        if (ea_2.I(it.softwareVersion)) it.softwareVersion else null,
                                    )
                                "MAC Address" ->
                                    TechnicalInfoField(
                                        propertyName,
                                        if (ea_2.I(it.mac)) it.mac else null,
                                    )
                                "IPv4 Address" ->
                                    TechnicalInfoField(
                                        propertyName,
                                        if (ea_2.I(it.ipv4Address)) it.ipv4Address
                                        else it.ipAddress,
                                    )
                                "IPv6 Address" ->
                                    TechnicalInfoField(
                                        propertyName,
                                        if (ea_2.I(it.ipv6Address)) it.ipv6Address else null,
                                    )
                                else -> TechnicalInfoField(propertyName, null)
                            }
                        fields.add(field)
                    }
                }
                return fields
            }
            /**
             * fieldNames and valuePaths are parallel: valuePaths[i] is the JSON key read for
             * fieldNames[i]. Names other than Model, Firmware Version, Serial number and Make are
             * skipped rather than added with null. Example: names ["Make", "Status"] give a single
             * Make field.
             */
            private fun buildReceiverFields(
                fieldNames: List<String>,
                valuePaths: List<String>,
            ): ArrayList<TechnicalInfoField> {
                logger.debug("Filling Receiver technical field")
                val fields = ArrayList<TechnicalInfoField>()
                // First receiver in the boot-up data whose MAC matches this equipment
                val device = repository.sessionManager?.getBootUp()?.devices
                    ?.filter {
                        it.deviceType?.categoryType == NetworkDeviceCategoryType.RECEIVER &&
                            it.mac == macAddress.toString()
                    }
                    ?.firstOrNull()
                // No session manager, no boot-up data or no matching receiver leaves the list
                // empty.
                device?.let {
                    // Encoding the Device to a JsonObject lets each field be read by key; a
                    // missing key gives null, and a JSON null gives the text "null".
                    val jsonEncodedObject =
                        Json.encodeToJsonElement(Device.serializer(), it).jsonObject
                    fieldNames.forEachIndexed { indx, value ->
                        when (value) {
                            "Model",
                            "Firmware Version",
                            "Serial number",
                            "Make", ->
                                fields.add(
                                    TechnicalInfoField(
                                        value,
                                        jsonEncodedObject[valuePaths[indx]]?.jsonPrimitive?.content,
                                    )
                                )
                        }
                    }
                }
                return fields
            }
            /**
             * Forces a router-details read with true and records its sync time and loaded flag; on
             * failure it calls handleError and returns an empty list.
             */
            private suspend fun buildRouterFields(
                fieldNames: List<String>,
                valuePaths: List<String>,
            ): ArrayList<TechnicalInfoField> {
                logger.debug("Filling Router technical field")
                val fields = ArrayList<TechnicalInfoField>()
                RouterServices.getRouterDetails(true)
                    .onSuccess { details ->
                        lastRouterSyncTime = details.lastSyncTime ?: 0L
                        routerDetailsLoaded = true
                        val jsonEncodedObject =
                            Json.encodeToJsonElement(RouterDetails.serializer(), details).jsonObject
                        // Every name gets a field, unlike in buildReceiverFields: Model comes from
                        // CommonUtils.getCurrentDevice()'s name, not from the details, and every
                        // other name comes from the JSON key at the same index in valuePaths.
                        fieldNames.forEachIndexed { indx, value ->
                            when (value) {
                                "Model" ->
                                    fields.add(
                                        TechnicalInfoField(value, CommonUtils.getCurrentDevice()?.name)
                                    )
                                else ->
                                    fields.add(
                                        TechnicalInfoField(
                                            value,
                                            jsonEncodedObject[valuePaths[indx]]?.jsonPrimitive?.content,
                                        )
                                    )
                            }
                        }
                    }
                    .onFailure { errorResult -> handleError(errorResult) }
                return fields
            }
        }
