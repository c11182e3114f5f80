/*
 * Produces one of many unrelated values on demand, chosen by an integer selector, and serves as
 * the initializer for lazy delegates such as DorroTroLogBridge's sink. Each invoke call branches
 * on selector and returns an untyped Any?, so every caller must cast the result to the type its
 * selector yields. Selectors 2, 8 and 23, and any number not listed, return Unit. Nothing is
 * cached here, so whether a value is built once depends on the Lazy that wraps the supplier.
 */
package app.actions

import android.view.ViewGroup
import app.analytics.screen.ScreenConfig
import app.analytics.screen.ScreenTracker
import app.builders.Builders
import com.pelvatix.homeapp.common.utils.ConfigUtil
import app.instances.InstanceProvider
import app.lambdas.ConfigBuilderLambda
import logfactory.LoggerFactory
import app.config.RemoteConfig
import app.ui.ItemListAdapter
import com.dorrotro.android.client.appsdk.ProtocolType
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig
import com.dorrotro.android.client.utils.Logger
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.common.utils.ListStateHelper
import com.pelvatix.homeapp.common.utils.ViewBindingHelper
import com.pelvatix.vz_common_mw_lib.biometrics.fido.service.FidoBiometricsUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.logger.module.ModuleLoggerType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.SealedClassSerializer

/** Creates lazily initialised values; [selector] picks which one. */
class LazyConfigSupplier(private val selector: Int) : Function0<Any?> {
    /**
     * The opt-in is needed to construct SealedClassSerializer directly, because that constructor
     * is internal serialization API.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun invoke(): Any? {
        return when (selector) {
            0 -> LoggerFactory.createLogger("DorroTroSdkLogs", "tag", "DorroTroSdkLogs")
            1 -> {
                // Builds the config without a remote server, using the UAF protocol. As a side
                // effect, it routes SDK logging through DorroTroLogBridge.
                AppSdkPlusConfig(FidoBiometricsUtils.registrationUrl, FidoBiometricsUtils.authenticationUrl, null, false).apply {
                    remote = false
                    protocolType = ProtocolType.UAF
                    // Logger.setLogger is called on every invocation of selector 1, each time with
                    // a new DorroTroLogBridge.
                    Logger.setLogger(DorroTroLogBridge())
                }
            }

            2 -> Unit

            3 -> {
                // The two arrays run in parallel, so the i-th subclass is paired with the i-th
                // serializer: Extender first, then Router.
                SealedClassSerializer(
                    "com.pelvatix.homeapp.app.dashboard.EquipmentInfo",
                    EquipmentInfo::class,
                    arrayOf(EquipmentInfo.Extender::class, EquipmentInfo.Router::class),
                    arrayOf(EquipmentInfo.Extender.serializer(), EquipmentInfo.Router.serializer())
                )
            }

            4 -> ScreenTracker(ScreenConfig(VZAnalyticConstants.ScreenName.LoggedInWithSubAccount.getScreenName()))
            5 -> LoggerFactory.createLogger("DiscoverVideoTipAdapter", "tag", "DiscoverVideoTipAdapter")
            6 -> LoggerFactory.createLogger("DiscoveryRailAdapter", "tag", "DiscoveryRailAdapter")
            7 -> LoggerFactory.createLogger("ForYouRailAdapter", "tag", "ForYouRailAdapter")
            8 -> Unit

            9 -> ScreenTracker(ScreenConfig(VZAnalyticConstants.ScreenName.DeviceDiscoveryVideoTip.getScreenName()))
            10 -> {
                // This gives 10000 milliseconds, returned boxed as a Long.
                TimeUnit.SECONDS.toMillis(10L)
            }

            11 -> LoggerFactory.createLogger("DiscoverViewModel", "tag", "DiscoverViewModel")
            // The number passed to ConfigBuilderLambda differs from this selector. For example,
            // selector 12 passes 14 and selector 14 passes 18.
            12 -> Builders.build(ConfigBuilderLambda(14))
            13 -> Builders.build(ConfigBuilderLambda(15))
            14 -> Builders.build(ConfigBuilderLambda(18))
            15 -> InstanceProvider.provide()
            16 -> Builders.build(ConfigBuilderLambda(19))
            17 -> InstanceProvider.provide()
            18 -> ModuleLoggerType.APP_EVENT.getLogger()
            19 -> InstanceProvider.provide()
            // Selector 20 has no fallback and can return null. Selectors 21 and 22 replace a null
            // list with three-element defaults, so a missing key for 21 yields [15, 10, 10].
            20 -> RemoteConfig.getService().getIntList(listOf("network_management", "router_ping_time"))
            21 -> RemoteConfig.getService().getIntList(listOf("network_management", "router_other_operation_ping_time"))
                ?: listOf(15, 10, 10)
            22 -> RemoteConfig.getService().getIntList(listOf("network_management", "router_long_operation_ping_time"))
                ?: listOf(1, 1, 20)
            23 -> Unit
            24 -> ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Each invocation makes a new scope on Dispatchers.Default, and nothing here ever
            // cancels it.
            25 -> CoroutineScope(Dispatchers.Default)
            26 -> ListStateHelper()
            27 -> ItemListAdapter()
            28 -> ViewBindingHelper()

            else -> Unit
        }
    }
}
