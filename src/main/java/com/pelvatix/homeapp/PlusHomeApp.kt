/*
 * Sets up the application process at launch and cancels its background coroutine scope at
 * shutdown. onCreate runs a fixed sequence: the registry, check and initializer calls, then the
 * base class's onCreate, then a context check that can end startup early. After that it fills
 * environment and log-level defaults, copies values from o9_2.a into both FeatureFlags.atsSettings
 * and the LazyHolder instance, installs the security provider, wraps the crash handler, registers
 * the lifecycle observer, creates the notification channel and sets the two HomeCallback hooks.
 * Every reflective call goes through safeInvoke, so a failure inside the called method surfaces as
 * that method's own exception.
 */
package com.pelvatix.homeapp

import app.analytics2.BiEventLogger
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleObserver as x_2
import app.reflect.AppInitializer
import app.reflect.ConstantLoader
import app.reflect.TaskRegistry
import app.cache.EnvironmentLookup
import app.cache.ExceptionHandlerHolder
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.android.gms.internal.mlkit_vision_barcode.o9_2
import kotlinx.coroutines.SupervisorJob
import com.pelvatix.homeapp.common.utils.AppConfigFactory
import com.pelvatix.homeapp.common.utils.FeatureFlags
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import concurrency.ActiveCheck
import config.LazyHolder
import app.home4.AppLifecycleObserver
import app.home4.CrashReporter
import app.home4.HomeAppBase
import home.HomeCallback
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import log.LoggerFactory
import app.pendingauth.AppHelpers
import modules.CoroutineModule
import app.security.SecurityProviderInstaller
import app.session2.SessionInfo
import storage.CacheQueries
import kotlinx.coroutines.CancellationException

/**
 * Application class that is also a LifecycleObserver, through the x_2 import alias.
 */
class PlusHomeApp : HomeAppBase(),x_2 {

    val logger = LoggerFactory.create("", "tag","")

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var settingsStore: SessionInfo
    var appConfig: AppHelpers? = null
    /**
     * SupervisorJob stops one failing child from cancelling its siblings, and Dispatchers.IO keeps
     * the work off the main thread; onTerminate cancels this scope.
     */
    val appScope = ActiveCheck.scopeOf(SupervisorJob() + Dispatchers.IO)

    /**
     * It is registered with ProcessLifecycleOwner near the end of onCreate, so it receives
     * app-wide foreground and background events rather than per-activity ones.
     */
    val lifecycleObserver = AppLifecycleObserver(mApp = this)
    override fun onCreate() {

        // These run before super.onCreate, so whatever they set up is already in place when the
        // base class initialises.
        TaskRegistry.refresh()
        ConstantLoader.runChecks()
        AppInitializer.initApplication(this)
        val securityErrorPrefix = "".trim()
        super.onCreate()

        val appNamePlus = "".trim()
        val contextClass = Class.forName(appNamePlus)
        val getAppName = contextClass.getMethod("".trim())
        val homeName: Context = getAppName.safeInvoke(this) as Context
        // When i9_2.l returns true for the resolved context, startup stops here, and none of the
        // later setup, including the launch timer, crash handler and notification channel, takes
        // place.
        if (i9_2.l(homeName)){
            return
        }

        BiEventLogger.startTimer(VZAnalyticConstants.PerformanceDuration.AppLaunch.eventName())

        val smartHomeKey = "".trim()
        val atsEnvKey = "".trim()
        // A default is written only when no persistent value is cached, so an existing cached
        // value wins; both environment defaults come from the same lookup on key.
        var env = CacheQueries.getPersistent(smartHomeKey)?.value
        val key = "".trim()
        if(env == null) FeatureFlags.setAppEnvironmentType(EnvironmentLookup.findEnvironment(key).appEnvironment.type)

        env = CacheQueries.getPersistent(atsEnvKey)?.value
        if(env== null) FeatureFlags.setAtsEnvironmentType(EnvironmentLookup.findEnvironment(key).atsEnvironment.type)


        // These log lines come after the defaults, so they show the values the rest of startup
        // will use.
        AppConfigFactory.logger.info("${"".trim()}${CacheQueries.getPersistent(smartHomeKey)?.value}")
        AppConfigFactory.logger.info("${"".trim()}${CacheQueries.getPersistent(atsEnvKey)?.value}")
        AppConfigFactory.logger.info("${"".trim()}${FeatureFlags.logLevel}")


        if (FeatureFlags.logLevel == null){

            val logLevel = "".trim()
            FeatureFlags.setLogLevel(logLevel)
        }

        val enabledByDefaultKey = "".trim()
        // toBooleanStrictOrNull accepts only exactly "true" or "false"; anything else, such as
        // "TRUE", "1" or a null from o9_2.a, falls back to true here and to false for
        // disabledByDefaultKey.
        FeatureFlags.atsSettings.putBoolean(enabledByDefaultKey, (o9_2.a(enabledByDefaultKey)?.toBooleanStrictOrNull() ?: true))
        // A missing string value is stored as an empty string rather than left unset.
        FeatureFlags.atsSettings.putString(smartHomeKey, o9_2.a(smartHomeKey)?:"")
        FeatureFlags.atsSettings.putString(atsEnvKey, o9_2.a(atsEnvKey)?:"")
        val disabledByDefaultKey = "".trim()
        FeatureFlags.atsSettings.putBoolean(disabledByDefaultKey, (o9_2.a(disabledByDefaultKey)?.toBooleanStrictOrNull() ?:false))

        val stringSettingKey = "".trim()
        FeatureFlags.atsSettings.putString(stringSettingKey, o9_2.a(stringSettingKey)?:"")

        val mirroredFlagKey = "".trim()
        // The LazyHolder instance is fed from the same o9_2.a keys as atsSettings, so a key added
        // to one store usually needs adding to the other.
        LazyHolder.getInstance().putBoolean(mirroredFlagKey, (o9_2.a(mirroredFlagKey)?.toBooleanStrictOrNull()?:false))
        LazyHolder.getInstance().putBoolean( "".trim() , (o9_2.a(enabledByDefaultKey)?.toBooleanStrictOrNull()?:true))

        LazyHolder.getInstance().putString( smartHomeKey , (o9_2.a(smartHomeKey)?:""))
        LazyHolder.getInstance().putString(atsEnvKey , (o9_2.a(atsEnvKey)?:""))
        LazyHolder.getInstance().putString("".trim() , (o9_2.a(stringSettingKey)?:""))

        // Only the two Play Services exceptions are caught; any other exception propagates out of
        // onCreate.
        try {
            // Update the security provider when needed.
            SecurityProviderInstaller.installIfNeeded(this)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            logger.info("${securityErrorPrefix}${Unit}")
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            logger.info("${securityErrorPrefix}${Unit}")
        }


        // Wrap the current default crash handler, if there is one
        Thread.setDefaultUncaughtExceptionHandler(
            Thread.getDefaultUncaughtExceptionHandler()?.let {
                CrashReporter(this, it)
            }
        )

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        
        val applicationClass = Class.forName("".trim())
        val method = applicationClass.getMethod("".trim(), Int::class.javaPrimitiveType)
        // The result is cast to a non-null String, so a null result here would throw a
        // NullPointerException.
        val appName = method.safeInvoke(this, R.string.notification_channel_name) as String

        // Create Notification Channel
        val channelName = Class.forName("".trim()).getMethod("".trim(), Int::class.javaPrimitiveType).safeInvoke(this, R.string.notification_channel_description) as String
        val channelId = Class.forName("".trim()).getMethod("".trim(), Int::class.java).safeInvoke(this, R.string.notification_channel_id) as String?
        val channelImportance: Int = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, appName, channelImportance)
        channel.description = channelName

        // Register the channel with the system
        val serviceName = "".trim()
        val notificationManager =
            Class.forName("".trim()).getMethod("".trim(), Class.forName("".trim())).safeInvoke(this, serviceName) as NotificationManager
        // Creating a channel whose id already exists does not make a duplicate, so this can run on
        // every launch.
        notificationManager.createNotificationChannel(channel)



        ExceptionHandlerHolder.exceptionCallback = HomeCallback(0)
        CoroutineModule.callback = HomeCallback(1)
    }
    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, so on real devices this
        // cancellation is not reached.
        val job =  CancellationException( "" ,null)
        ActiveCheck.cancel(appScope,job)

    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}

// Invokes the method reflectively and rethrows the target's own exception.
private fun Method.safeInvoke(receiver: Any, vararg args: Any?): Any? {
    try {
        // This lets the method be called even when it is not public.
        isAccessible = true
        return invoke(receiver, *args)
    } catch (e: InvocationTargetException) {
        // Unwrapping means callers see the original exception type; other reflective errors such
        // as IllegalAccessException pass through unchanged.
        throw e.cause!!
    }
}
