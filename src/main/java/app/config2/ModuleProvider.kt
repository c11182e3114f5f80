/*
 * Builds and returns one lazily created SDK value on each call to invoke, chosen by the integer id
 * given at construction. The values include a coroutine scope, tagged loggers, two HTTP clients,
 * event loggers, state holders, serializers, fixed confirmation text, API clients and
 * repositories, with ConfigValue for any other id. The two file-level annotations let this file
 * use kotlinx.serialization's internal API and members not normally visible to it, which the
 * hand-built sealed serializer needs. Most branches construct a new object, so calling invoke
 * twice on the same provider gives two instances.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.config2

import kotlinx.coroutines.SupervisorJob
import app.context.AppContextHolder
import app.equipment.speedtest.RouterApiClient
import app.equipment.speedtest.RouterApiImpl
import app.suspend.SuspendingWorker
import app.suspend.WifiApiClient
import httpclient.createClient
import app.net.http.HttpClientConfigurator
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.vz_crsp_sdk_lib.core.client.model.CRSPApiLimitConfig
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.ParentalControlAccessType
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.ParentalControlDay
import com.pelvatix.vz_crsp_sdk_lib.homeautomation.model.ClusterValue
import com.pelvatix.vz_crsp_sdk_lib.model.TelviLiaConfirmationContent
import com.pelvatix.vz_crsp_sdk_lib.model.TelviLiaConfirmationContentItem
import app.devices4.DeviceApi
import app.devices4.DeviceApiClient
import events.EventLoggerFactory
import interceptors.RequestInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import logging3.Logger2
import logtags.LogTagFactory
import app.parentalcontrols.ParentalControlApi
import app.parentalcontrols.ParentalControlService
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import app.almetec.DeviceRepository
import kotlinx.serialization.SealedClassSerializer as SealedTypeSerializer
import config.ConfigValue
import state.StateHolder
import servicedatasource.CosmosServiceUsageDataSource
import app.serviceusage.TalreNixRepository

/**
 * Creates the SDK's lazily built values; [id] selects which one.
 */
internal class ModuleProvider(val id: Int) : Function0<Any?> {
    /**
     * The return type is Any?, so each caller must cast the result to the type its id produces. A
     * wrong cast fails only at run time. Any id not matched below, including negative ones,
     * reaches the else branch.
     */
    override fun invoke(): Any? {
        when (this.id) {
            0 -> {
                // Because of SupervisorJob, a failing child coroutine does not cancel the scope or
                // its other children. The work runs on the Default dispatcher.
                return CoroutineScope(SupervisorJob().plus(Dispatchers.Default))
            }
            1 -> {
                return CrspManager.createLogger("LifecycleManager")
            }
            2 -> {
                // Logger2 writes through its delegate, so the tag given to LogTagFactory decides
                // where these log lines are filed.
                var logger : Logger2 = Logger2()
                logger.delegate = (LogTagFactory.create("VZCrspSdk"))
                return logger
            }
            3 -> {
                // This client is built from i9_2.e() and configured by HttpClientConfigurator(17).
                // Client 4 below uses i9_2.i() and configurator 16.
                var client = createClient(i9_2.e()) { HttpClientConfigurator(17)(this) }
                // intercept adds RequestInterceptor(2, null) to the HttpSend pipeline, so it runs
                // on every request this client sends. Client 4 gets no such interceptor.
                client.plugin(HttpSend).intercept(RequestInterceptor(2, null))
                return client
            }
            4 -> {
                var client = createClient(i9_2.i()) { HttpClientConfigurator(16)(this) }
                return client
            }
            5 -> {
                // Ids 5 and 6 use the same factory call but are separate lazy values.
                return EventLoggerFactory.create()
            }
            6 -> {
                return EventLoggerFactory.create()
            }
            7 -> {
                // Ids 7 and 8 each construct their own StateHolder, so state held in one is not
                // seen through the other.
                return StateHolder()
            }
            8 -> {
                return StateHolder()
            }
            9 -> {
                // The default API limit config is handed to w9_2.f, and the result is what this id
                // returns.
                return w9_2.f(CRSPApiLimitConfig.Companion.defaultConfig())
            }
            10 -> {
                var logger = Logger2()
                logger.delegate = (LogTagFactory.create("CRSPRouterApiConfig"))
                return logger
            }
            11 -> {
                return ParentalControlAccessType.createSerializer()
            }
            12 -> {
                return ParentalControlDay.createSerializer()
            }
            13 -> {
                val companion : ClusterValue.Companion = ClusterValue.Companion
                val baseClass = ClusterValue::class
                // This array and subclassSerializers are paired by index. SealedClassSerializer
                // rejects arrays of different lengths, so a new ClusterValue subclass must be
                // added to both arrays at the same position.
                val subclasses = arrayOf<KClass<out ClusterValue>>(ClusterValue.ColorControl::class, ClusterValue.DoorLock::class, ClusterValue.FanControl::class, ClusterValue.LevelControl::class, ClusterValue.ModeSelect::class, ClusterValue.OnOff::class, ClusterValue.ThermostatControl::class)
                val subclassSerializers = arrayOf<KSerializer<out ClusterValue>>(ClusterValue.ColorControl.serializer(), ClusterValue.DoorLock.serializer(), ClusterValue.FanControl.serializer(), ClusterValue.LevelControl.serializer(), ClusterValue.ModeSelect.serializer(), ClusterValue.OnOff.serializer(), ClusterValue.ThermostatControl.serializer())
                // The first argument is the serial name used for the base ClusterValue type. No
                // class annotations are passed.
                val serializer = SealedTypeSerializer("com.pelvatix.vz_crsp_sdk_lib.homeautomation.model.ClusterValue", baseClass, subclasses, subclassSerializers, arrayOf<Annotation>())
                return serializer
            }
            14 -> {
                // The first item describes starting a session and the second describes extending
                // one. In each item, boldSubTitleText is a substring of its subTitle.
                return TelviLiaConfirmationContent(TelviLiaConfirmationContentItem(
                    messages = listOf("All sessions last 24 hours, this cannot be paused or cancelled once started.", "Once a session is active, you’ll need to connect your devices to Wi-Fi Backup.", "To avoid confusion when switching to your backup Wi-Fi, please turn off your primary Wi-Fi and consider renaming it for easy identification."),
                    subTitle = "Once a session starts, please note:",
                    boldSubTitleText = "a session"
                ), TelviLiaConfirmationContentItem(
                    messages = listOf("24 hours will be added to your current session. This cannot be paused or cancelled once started.", "One of your remaining sessions will be used.", "Your internet service won’t be disrupted, and your current session will continue seamlessly."),
                    subTitle = "Once the extended session starts, please note:",
                    boldSubTitleText = "the extended session"
                ))
            }
            15 -> {
                // Ids 15, 16 and 22 differ only in the tag passed to CrspManager.createLogger.
                return CrspManager.createLogger("ContainerPCDataSource")
            }
            16 -> {
                return CrspManager.createLogger("HttpClient-CRSP")
            }
            17 -> {
                return DeviceApiClient(0)
            }
            18 -> {
                return DeviceApi(1)
            }
            19 -> {
                return DeviceRepository()
            }
            20 -> {
                return ParentalControlApi()
            }
            21 -> {
                return ParentalControlService()
            }
            22 -> {
                return CrspManager.createLogger("ParentalControlRepositoryImpl")
            }
            23 -> {
                return RouterApiClient(0)
            }
            24 -> {
                return RouterApiImpl(1)
            }
            25 -> {
                return WifiApiClient(0)
            }
            26 -> {
                return SuspendingWorker(1)
            }
            27 -> {
                return CosmosServiceUsageDataSource()
            }
            28 -> {
                return TalreNixRepository()
            }
            else -> {
                // This branch handles every id other than 0 to 28 and builds the config from the
                // application context held in AppContextHolder.
                return ConfigValue(AppContextHolder.context)
            }
        }
    }
}
