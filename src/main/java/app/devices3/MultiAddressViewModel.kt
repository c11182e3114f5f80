/*
 * Drives the multi-address device screens: it loads and publishes the sorted device list, renames
 * a router, and switches the selected device. Each action runs in a coroutine, either via
 * CommonUtils.launchInLifecycle or inside the caller's coroutineScope. Its results reach observers
 * through LiveData event holders. devicesJob and mutex are shared state: a device switch first
 * cancels any pending list job, then holds the mutex for the whole switch, so two switches never
 * overlap. refreshSessionId stands apart: it reaches the application object by reflection and
 * replaces the analytics session ids with one new UUID.
 */
package app.devices3

import android.content.Context

import androidx.lifecycle.MutableLiveData as j0_2

import app.session2.SessionManager as AccountProvider
import app.bootup.BaseViewModel
import app.context.ContextProvider
import defaults.FallbackPlugin
import app.diagnostics.AppLog
import app.analytics2.BiEventServiceImpl
import app.analytics2.BiEventLogger as BiEventZ
import app.home.AppViewModel
import logging3.Logger2
import app.strings.CharReader
import app.strings.ClassNameDecoder
import app.strings.ClassNameSeed
import app.strings.GlyphCodec
import app.strings.LogMessageDecoder
import app.strings.MessageSeed
import app.strings.ReflectionSeed
import app.strings.StatusSeed
import logtags.LogTagFactory
import app.equipment.ui.ViewBindingAction
import app.equipment.router.WpsViewModel as WpsSetupViewModel

import kotlinx.coroutines.launch
import com.pelvatix.homeapp.PlusHomeApp
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job as o2_2

import kotlinx.coroutines.sync.Mutex as d_2

/**
 * The repository constructor argument is not stored as a field.
 */
class MultiAddressViewModel constructor(repository: FallbackPlugin) : BaseViewModel(0) {

    internal val logger5 = Logger2().also {it.tag = LogTagFactory.create("MultiAddressViewModel")}
    /**
     * Backing holder for devices; each ConsumableEvent is meant to be handled once by an observer.
     */
    internal val devicesData = j0_2<ConsumableEvent<Boolean>>()
    val devices: j0_2<ConsumableEvent<Boolean>> = devicesData

    /**
     * Backing holder for selectedDevice, which carries the sorted device pairs as a mutable list.
     */
    internal val selectedDeviceData = j0_2<ConsumableEvent<MutableList<SortedDevices>>>()
    val selectedDevice: j0_2<ConsumableEvent<MutableList<SortedDevices>>> = selectedDeviceData

    /**
     * updateSelectedDevice posts a HomeEventOffline here as its last step, once a device switch
     * completes.
     */
    internal val refreshEvents = j0_2<ConsumableEvent<HomeEventOffline>>()

    /** A failed router rename (DeviceStatusUpdater), for the address list screens to show. */
    internal val errorEventData = j0_2<com.pelvatix.homeapp.common.view.ErrorEvent>()
    val refreshTrigger: j0_2<ConsumableEvent<HomeEventOffline>> = refreshEvents

    /**
     * cancelGetDevicesJob cancels this job and then resets it to null.
     */
    var devicesJob: o2_2? = null
    /**
     * Held by updateSelectedDevice from just after it cancels devicesJob until its finally block.
     */
    internal val mutex: d_2 = kotlinx.coroutines.sync.Mutex()

    /**
     * Does nothing when no job is set; the message names the caller (from) so the cancellation can
     * be traced.
     */
    internal fun cancelGetDevicesJob(from: String) {
        devicesJob?.cancel(CancellationException("Get Devices Job cancelled from $from"))
        devicesJob = null
    }

    /** Renames the router [device] to its nickName (DeviceStatusUpdater), then republishes the list. */
    fun updateDevice(device: Device) {
        // A null nickName is passed on as an empty string.
        CommonUtils.launchInLifecycle(this) { DeviceStatusUpdater(device, device.nickName.orEmpty(), this@MultiAddressViewModel).invoke() }
    }

    /** Loads the address list: publishes the sorted devices, then fills in each one's name (DeviceListLoader). */
    suspend fun fetchDevices() = kotlinx.coroutines.coroutineScope { DeviceListLoader(this@MultiAddressViewModel).invoke(this) }

    /**
     * Starts one coroutine per pair, so names resolve concurrently. For example, three pairs
     * produce three launches with indices 0, 1 and 2, and all of them share the single allDevices
     * copy.
     */
    internal fun launchPairJobs(
        scope: CoroutineScope,
        sortedDeviceList: List<SortedDevices>
    ) {
        val allDevices = sortedDeviceList.toMutableList()
        sortedDeviceList.toMutableList().forEachIndexed { index, sortedPair ->
            scope.launch {
                DeviceNameResolver(sortedPair, allDevices, index, this@MultiAddressViewModel).invoke()
            }
        }
    }


    /**
     * Looks up a class and a no-argument method by encoded names, then invokes that method on
     * ContextProvider's context. The result must be a PlusHomeApp, otherwise the cast throws
     * ClassCastException.
     */
    internal fun refreshSessionId() {
        val context = ContextProvider.get()
        val contextClass = Class.forName(ClassNameDecoder.decode("", (ClassNameSeed.value() xor 0x5a5a).toShort()))
        val parameterTypes = arrayOfNulls<Class<*>>(0)
        val arguments = arrayOfNulls<Any>(0)
        // Method name is stored encoded and rebuilt code point by code point
        val methodKey = (ReflectionSeed.value() xor 0x5096).toShort()
        val methodChars = IntArray("".length)
        val methodReader = CharReader("")
        var methodLength = 0
        while (methodReader.hasNext()) {
            val code = methodReader.next()
            val codec = GlyphCodec.forChar(code)
            // Each code point is shifted down by three times the key plus its position; at
            // position 2, for instance, it drops by 3·key+2.
            methodChars[methodLength] = codec.encode(codec.decode(code) - (methodKey + methodKey + methodKey + methodLength))
            methodLength++
        }
        // getMethod with no parameter types matches a public no-argument method, including
        // inherited ones, and throws NoSuchMethodException if none exists.
        val method: Method = contextClass.getMethod(String(methodChars, 0, methodLength), *parameterTypes)
        val result = try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the invoked method's own exception instead of the reflective wrapper.
            throw e.cause!!
        }
        val application = (result as Context) as PlusHomeApp
        // Reading the lateinit store fails early if it has not been set up yet
        application.settingsStore
        val messageKey = (MessageSeed.value() xor 0x362).toShort()
        val messageChars = IntArray("".length)
        val messageReader = CharReader("")
        var messageLength = 0
        while (messageReader.hasNext()) {
            val code = messageReader.next()
            val codec = GlyphCodec.forChar(code)
            // Unlike the method name, each code point here is shifted by the key xored with its
            // position; at position 1, that is key xor 1.
            messageChars[messageLength] = codec.encode(codec.decode(code) - (messageKey.toInt() xor messageLength))
            messageLength++
        }
        AppLog.log(String(messageChars, 0, messageLength))
        val sessionService = BiEventZ.getService() as BiEventServiceImpl
        val sessionIds = sessionService.sessionIds
        try {
            sessionIds.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Because this runs in finally, the fresh UUID is added even if clear threw.
            val sessionId = UUID.randomUUID().toString()
            sessionIds.add(sessionId)
        }
        AppLog.log(LogMessageDecoder.decode("", (StatusSeed.value() xor 0x13f4).toShort(), (StatusSeed.value() xor 0x5a9f).toShort()))
    }

    /**
     * Switches the active device: it applies the device to the session, reloads device data if the
     * device changed, and rebinds WPS setup. Then it starts the activity history load and signals
     * observers through refreshTrigger.
     */
    fun updateSelectedDevice(device: Device, appViewModel: AppViewModel, wpsSetupViewModel: WpsSetupViewModel) {
        CommonUtils.launchInLifecycle(this) {
            cancelGetDevicesJob("updateSelectedList")
            // The finally block guarantees unlock even when a step throws or the coroutine is
            // cancelled.
            mutex.lock(null)
            try {
                val existingDevice = AccountProvider.get()
                CommonUtils.getSortedDevices()
                val currentDevice = CommonUtils.getCurrentDevice()
                currentDevice?.let {
                    // The MTR log is built and uploaded only when a current device exists.
                    val log = Log(LogEventType.MTR)
                    ViewBindingAction(10,
                        currentDevice,device)
                    .invoke(log.properties)
                    LogUploader.submit(log)
                }
                existingDevice.applyDeviceToBootUp(device)
                val isSameDevice = currentDevice?.id != null && currentDevice.id == device.id ?: ""

                if (!isSameDevice) {
                    // join makes the rebinding below wait until the reload finishes.
                    appViewModel.reloadDeviceData().join()
                }
                appViewModel.bindWpsSetup(wpsSetupViewModel)
                // Launched as a separate coroutine, so the history load is not covered by the
                // mutex.
                CommonUtils.launchInLifecycle(this@MultiAddressViewModel) {
                    ActivityHistoryRepository(this@MultiAddressViewModel).invoke()
                }

                // Assigning value calls setValue, which LiveData requires to run on the main
                // thread.
                refreshEvents.value = ConsumableEvent(HomeEventOffline())
            } finally {
                mutex.unlock(null)
            }
        }
    }
}
