/*
 * Maps an integer level to a value produced on each invoke, so one Function0 type can serve many
 * call sites by number. Levels 0 to 28 have their own branches. Any other level, including
 * negative ones, falls to the APP_EVENT module logger. Most branches construct a new object per
 * call. Levels 7 and 14 resolve URLs through remote config and fall back when the lookup fails.
 * The file-level opt-in allows the direct SealedClassSerializer construction in level 15.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.home

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.view.ViewGroup
import app.analytics.screen.ScreenConfig
import app.analytics.screen.ScreenTracker
import app.api.APIServiceImpl
import bb.a_2
import app.cache.ClientHolder
import app.config.ServiceProvider
import app.singleton.FidoBiometricsServiceImpl
import app.sms.SmsRetrieverReceiver
import app.usage.ui.DataUsageAdapter
import app.wifi3.WifiDetailsAdapter
import app.wifi3.WifiNetworkView
import com.pelvatix.homeapp.common.utils.CommonUtils as CoroutineHelper
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment2
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.logger.module.ModuleLoggerType
import com.yalantis.ucrop.UCrop
import events.EventLoggerFactory
import kotlinx.serialization.SealedClassSerializer

// Lazy value initializers, selected by [level].
class ProviderFactory( val level:Int): Function0<Any?> {
    override fun invoke(): Any? {
        when(level){
            // Both -1 arguments are ViewGroup.LayoutParams.MATCH_PARENT, so the layout fills its
            // parent in width and height.
            0-> return  ViewGroup.LayoutParams(-1, -1)
            1-> return k1.o_2.d("StateHandlerViewModel", "tag", "StateHandlerViewModel")
            2-> return  k1.o_2.d("HADashboardActivity", "tag", "HADashboardActivity")
            3-> return k1.o_2.d("HADashboardHistory", "tag", "HADashboardHistory")
            4-> return k1.o_2.d("HAHistoryChart", "tag", "HAHistoryChart")
            5-> return SmsRetrieverReceiver()
            6-> return Paint(Paint. ANTI_ALIAS_FLAG).apply { color = Color.BLACK
                style = Paint.Style.FILL
                }
            // Two-step lookup: the static_resources/topology_url key gives a path, and getUrl
            // turns that path into a URL. A null at either step falls back to the fixed default
            // URL below.
            7-> {
                val remoteConfig = ServiceProvider.getRemoteConfig()
                val topologyPath = remoteConfig.getValue(listOf("static_resources", "topology_url"))
                if (topologyPath != null) {
                    val topologyUrl = remoteConfig.getUrl(topologyPath)
                    if (topologyUrl != null) {
                        return topologyUrl
                    }
                }
                return "https://assets.example/resources/webapps/home/1.1.0/topology/topology.html"
            }
            8-> return bb.a_2.l("WebAppInterface", "name", "WebAppInterface")
            // The device types a connected device can be given, in the order of the resource array.
            9-> return appcontext.ContextProvider.get().resources.getStringArray(com.pelvatix.homeapp.R.array.device_type_list)
            10-> return SpeedTestFragment2()
            11-> return CoroutineHelper.getDeviceTypeLabel(false)
            12-> return  CoroutineHelper.getDeviceTypeLabel(true)
            13-> return Unit
            // Same two-step lookup as level 7, using steer_roam_page, but a miss returns an empty
            // string, so callers must check for empty rather than null.
            14-> {
                val remoteConfig = ServiceProvider.getRemoteConfig()
                val steerRoamPath = remoteConfig.getValue(listOf("static_resources", "steer_roam_page"))
                if (steerRoamPath != null) {
                    val steerRoamUrl = remoteConfig.getUrl(steerRoamPath)
                    if (steerRoamUrl != null) {
                        return steerRoamUrl
                    }
                }
                return ""
            }
            // Serializer for the WPSState sealed hierarchy with WPSParing as its only registered
            // subclass, so other subclasses cannot be serialized through it.
            15-> return SealedClassSerializer( "com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState", WPSState::class, arrayOf(WPSState.WPSParing::class),arrayOf(WPSState.WPSParing.serializer()))
            16-> return ScreenTracker(ScreenConfig(VZAnalyticConstants.ScreenName.NetworkManagement.value))
            17-> return ScreenTracker(ScreenConfig(VZAnalyticConstants.ScreenName.ShareWiFi.value))
            18-> return WifiNetworkView()
            19-> return WifiDetailsAdapter()
            // Crop options: a circular dimmed layer over the image, no crop frame, grid or bottom
            // controls, and JPEG output at quality 100.
            20-> return UCrop.Options().apply {
                    setCircleDimmedLayer(true)
                    setAllowedGestures(1, 0, 0)
                    setCompressionQuality(100)
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    setShowCropFrame(false)
                    setShowCropGrid(false)
                    setHideBottomControls(true)
                    setToolbarTitle("Move and scale")
                }
            21-> return k1.o_2.d("SwitchDevicesFragment", "tag", "SwitchDevicesFragment")
            22-> return  DataUsageAdapter()
            // Each call builds a new service and API wrapper, both around the shared
            // ClientHolder.loggingAuthClient.
            23-> return FidoBiometricsServiceImpl(APIServiceImpl(ClientHolder.loggingAuthClient))
            24->return bb.a_2.l("CoroutineExceptionHandler", "name", "CoroutineExceptionHandler")
            // Levels 25 and 26 return the same factory logger, and levels 27 and 28 match the else
            // branch.
            25 -> return  EventLoggerFactory.getLogger()
            26 -> return  EventLoggerFactory.getLogger()
            27 -> return  ModuleLoggerType.APP_EVENT.logger
            28 -> return  ModuleLoggerType.APP_EVENT.logger
            else -> return ModuleLoggerType.APP_EVENT.logger
        }

    }
}
