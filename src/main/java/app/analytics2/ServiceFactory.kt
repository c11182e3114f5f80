/*
 * Maps a numeric index to a factory result. It acts as a zero-argument function whose invoke
 * returns Any, so callers must cast to the type they expect. Indices 0 to 28 select concurrent
 * JSON maps, named loggers, storage and session objects, enum tables or managers. Any other index,
 * including a negative one, falls back to a new event logger. Constructor branches give a new
 * object on each call, while getInstance and logger branches return whatever that source returns.
 */
package app.analytics2

import appcontext.ContextProvider
import clientlog.ClientLoggerImpl
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.vz_common_mw_lib.logger.module.ModuleLoggerType
import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerErrorStatus
import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus
import com.pelvatix.vz_common_mw_lib.session.models.ValidationState
import app.config.MasterConfigManager
import corelog.FallbackLogger
import eventlog.EventLoggerFactory
import kotlinx.serialization.json.JsonElement as JsonElement2
import logbackend.LogDelegates
import app.switchmap.CamelNotificationManager
import registry.EntryField
import router.RouterStateHolder
import app.session2.ModuleInitializer
import app.session2.SessionManagerImpl
import co.touchlab.stately.collections.ConcurrentMutableMap as StateMap
import app.storage.SecureStorage
import app.storage.SharedInstanceHolder
import app.dashboard.util.CommonUtils

// factoryIndex selects which instance invoke() creates
class ServiceFactory(val factoryIndex: Int) : Function0<Any> {
    override fun invoke(): Any {
        // The else branch means a bad index never throws here. It returns an object of an
        // unexpected type instead, which fails only at the caller's cast.
        return when (factoryIndex) {
            // Indices 0, 1 and 2 each build a new, empty concurrent map from string to JSON
            // element.
            0 -> StateMap<String, JsonElement2>()
            1 -> StateMap<String, JsonElement2>()
            2 -> StateMap<String, JsonElement2>()
            3 -> CommonUtils.createRequest("BIEventServiceImpl", "name", "BIEventServiceImpl")
            4 -> EventLoggerFactory.create()
            5 -> ClientLoggerImpl("ClientLogging")
            6 -> MasterConfigManager()
            // Several indices share a source: the CONFIG module logger at 7, 9, 24 and 25, the
            // SESSION logger at 15, 17 and 21, and a ClientLogging ClientLoggerImpl at 5 and 28.
            7 -> ModuleLoggerType.CONFIG.logger
            8 -> SharedInstanceHolder.getInstance()
            9 -> ModuleLoggerType.CONFIG.logger
            10 -> CamelNotificationManager()
            11 -> SharedInstanceHolder.getInstance()
            12 -> ModuleLoggerType.NOTIFICATION.logger
            13 -> CommonUtils.createRequest("AppRatingManager", "name", "AppRatingManager")
            14 -> SessionManagerImpl()
            15 -> ModuleLoggerType.SESSION.logger
            16 -> ModuleInitializer()
            17 -> ModuleLoggerType.SESSION.logger
            // Each enum branch passes the enum's fully qualified class name together with all of
            // its values.
            18 -> ea_2.q("com.pelvatix.vz_common_mw_lib.session.models.StateHandlerErrorStatus", StateHandlerErrorStatus.values())
            19 -> ea_2.q("com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus", StateHandlerSuccessStatus.values())
            20 -> ea_2.q("com.pelvatix.vz_common_mw_lib.session.models.ValidationState", ValidationState.values())
            21 -> ModuleLoggerType.SESSION.logger
            22 -> CommonUtils.createRequest("TokenRefresher", "name", "TokenRefresher")
            23 -> SecureStorage(ContextProvider.get())
            24 -> ModuleLoggerType.CONFIG.logger
            25 -> ModuleLoggerType.CONFIG.logger
            26 -> CommonUtils.createRequest("LiveChatAgent", "name", "LiveChatAgent")
            // The result depends on EntryField.current at call time. When it is set, the object
            // registered in RouterStateHolder under CoroutineExceptionHandler is returned.
            27 -> if (EntryField.current.value != null) {
                RouterStateHolder.get("CoroutineExceptionHandler")
            } else {
                // Otherwise a FallbackLogger gets a delegate created under the same name and is
                // returned.
                val logger = FallbackLogger()
                logger.delegate = LogDelegates.create("CoroutineExceptionHandler")
                logger
            }
            28 -> ClientLoggerImpl("ClientLogging")
            else -> EventLoggerFactory.create()
        }
    }
}
