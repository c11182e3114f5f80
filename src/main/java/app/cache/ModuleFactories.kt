/*
 * Builds the values handed out by index to lazy module properties: loggers, scopes, serializers, a
 * local SQLite-backed database, HTTP-backed services, event queues and a version map. Nothing is
 * cached here, so each constructor case makes a fresh object on every call. Cases that read a
 * getter or enum value return whatever that source gives. Services that reach the network take
 * their client from ClientHolder, which builds all of its clients on first use.
 */
package app.cache

import app.analytics2.BiEventServiceImpl
import app.analytics2.BiEventValidator
import app.api.APIServiceImpl
import appcontext.ContextProvider
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.eum.Action
import com.pelvatix.vz_common_mw_lib.eum.ActionItem
import com.pelvatix.vz_common_mw_lib.eum.Alignment
import com.pelvatix.vz_common_mw_lib.eum.ButtonType
import com.pelvatix.vz_common_mw_lib.eum.EumBody
import com.pelvatix.vz_common_mw_lib.eum.EumData
import com.pelvatix.vz_common_mw_lib.eum.EumPlainOrObjectMessageBody
import com.pelvatix.vz_common_mw_lib.eum.EumStore
import com.pelvatix.vz_common_mw_lib.eum.Type
import com.pelvatix.vz_common_mw_lib.logger.module.ModuleLoggerType
import coroutines.CoroutineScopes
import coroutines.Dispatchers
import app.database2.CommonDatabase
import entrypoint.EntryPointResolver
import eventlog.EventLoggerFactory
import json.JsonElements
import app.parentalcontrols.ui.ConfigLambda
import app.logging.AppLoggerProvider
import app.logging.LogFileUploadHandler
import statemap.EventQueue2
import queue.EventRegistry
import app.config.RemoteConfig
import response.BaseResponse2
import serializers.PolymorphicSerializer
import serializers.SealedClassSerializer
import sqldriver.DatabaseDriver
import sqldriver.DriverCallback
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory as HttpHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as ConnectedDevicesLog
import app.storage.SharedInstanceHolder
import app.analytics4.BiEventUploader
import app.dashboard.WeatherServiceImpl
import app.dashboard.util.CommonUtils

// Creates the lazily built module values, picked by index.
class ModuleFactories(val int: Int) : Function0<Any?> {

    /**
     * Indices 0 and 1, 3 and 20, and 5 and 9 yield the same kind of value. Any index outside 0 to
     * 28, negatives included, falls through to the version map at the end.
     */
    override fun invoke(): Any? {
        return when (int) {
            0-> ModuleLoggerType.APP_EVENT.value
            1-> ModuleLoggerType.APP_EVENT.value
            2-> CoroutineScopes.create(Dispatchers.background)
            3-> ModuleLoggerType.CONFIG.value
            4-> AppLoggerProvider.create()
            5-> BiClock()
            6-> PolymorphicSerializer(BaseResponse2::class)
            7-> ModuleLoggerType.ANALYTICS.value

            8-> {
                // Sets up a framework SQLite open helper from the application context and wraps it
                // in a driver for CommonDatabase; each call makes a new helper and database
                // object.
                val context = ContextProvider.getContext()
                val factory = HttpHelper()
                val callback = DriverCallback()
                val builder = ConnectedDevicesLog.builder(context)
                builder.callback(callback)
                builder.name("vz_common.db")
                // With noBackupDirectory(false), the file stays in the normal databases directory
                // rather than the no-backup one.
                builder.noBackupDirectory(false)
                val openHelper = factory.create(builder.build())
                CommonDatabase(DatabaseDriver(openHelper, null, 20))
            }
            9-> BiClock()
            // Cases 10, 11 and 18 pass an enum's values with one serial name and one null
            // annotation slot per constant, so both arrays must grow with the enum.
            10-> ea_2.p(
                "com.pelvatix.vz_common_mw_lib.eum.Alignment", Alignment.values(),
                arrayOf("vertical", "horizontal"), arrayOf<Array<Annotation>?>(null, null)
            )
            11-> ea_2.p(
                "com.pelvatix.vz_common_mw_lib.eum.ButtonType", ButtonType.values(),
                arrayOf("primary", "secondary", "link"), arrayOf<Array<Annotation>?>(null, null, null)
            )
            12-> EumStore()
            // Creates a separate logger for the EUM manager, made the same way as ClientHolder's
            // shared logger.
            13 -> CommonUtils.createRequest("EUMManagerImpl", "name", "EUMManagerImpl")
            14 -> EventRegistry()
            15 -> serializer.EntryPointResolver.create(ConfigLambda(24))
            // A default message: an object body whose action holds one close button of primary
            // style, laid out horizontally.
            16-> EumData(
                (EumPlainOrObjectMessageBody.EumObjectMessageBody(
                    (EumBody(
                        Action(
                            listOf(
                                ActionItem(
                                    Type.Close,
                                    ButtonType.Primary
                                )
                            ), Alignment.Horizontal
                        )
                    ))
                )
                        )
            )
            // Registers both message body subclasses; the class array and the serializer array are
            // paired by position, so their order must match.
            17-> SealedClassSerializer(
                "com.pelvatix.vz_common_mw_lib.eum.EumPlainOrObjectMessageBody",
                EumPlainOrObjectMessageBody::class,
                arrayOf(
                    (EumPlainOrObjectMessageBody.EumObjectMessageBody::class),
                    (EumPlainOrObjectMessageBody.EumPlainMessageBody::class)
                ),
                arrayOf(
                    (EumPlainOrObjectMessageBody.EumObjectMessageBody.serializer()),
                    (EumPlainOrObjectMessageBody.EumPlainMessageBody.serializer())
                ),
                emptyArray<Annotation>()
            )
            18-> ea_2.p(
                "com.pelvatix.vz_common_mw_lib.eum.Type", Type.values(),
                arrayOf("logout", "close", "nativeDeepLink", "webDeepLink"),
                arrayOf<Array<Annotation>?>(null, null, null, null)
            )
            19-> RemoteConfig.getService()
            20-> ModuleLoggerType.CONFIG.value

            // Uses the authenticated client built without logging.
            21-> WeatherServiceImpl(APIServiceImpl(ClientHolder.authClient))

            22-> SharedInstanceHolder.getInstance()
            23-> LogFileUploadHandler()
            24-> HashMap<Any?, Any?>()
            25-> EventQueue2().apply {
                // Starts with one event service that uploads through the authenticated client
                // whose logging follows CryptoConfig.
                add(BiEventServiceImpl(BiEventUploader(APIServiceImpl(ClientHolder.loggingAuthClient))))
            }
            // An empty queue; cases 25 and 28 differ from it only by the single item they add.
            26-> EventQueue2()
            27-> EventLoggerFactory.create()
            28-> EventQueue2().apply {
                add(BiEventValidator())
            }

            else-> {
                // Reads app and device info from the primary module; the middleware version is a
                // fixed literal, and the OS version is turned into text before wrapping.
                val primaryModule = BootInitializer.getPrimaryModule()
                mapOf("buildVer" to JsonElements.primitive(BootInitializer.getPrimaryModule().appInfo.appVer),
                    "middlewareVer" to JsonElements.primitive("1.0.1115"),
                    "releaseVer" to JsonElements.primitive(primaryModule.appInfo.releaseVer),
                    "OSType" to JsonElements.primitive(primaryModule.deviceInfo.deviceType),
                    "OSVer" to JsonElements.primitive(primaryModule.deviceInfo.OSVer.toString())
                )
        }
        }
    }
}
