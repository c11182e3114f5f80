/*
 * Registers a lifecycle observer for a Bluetooth setup flow and returns a handle holding the owner
 * and that observer. On ON_START, unless the screen state is already a SuccessResult, it launches
 * a fetch job when the view model enables the BLE flow. On ON_RESUME it gets the BluetoothManager
 * reflectively, reads whether the adapter is enabled, and returns early if an SDK-dependent
 * permission check fails. The shared pendingEnable and promptShown refs then decide between
 * navigating onward and launching an intent once.
 */
package com.cybemex.dione

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyMask
import app.reflect.KeyProviderTL
import app.reflect.KeyProviderXn2
import bootstrap.KeySeed
import app.reflect.RandomSource
import app.reflect.StringCodec
import app.reflect.StringDecoder2
import kotlinx.coroutines.launch
import compat.ColorHolder
import kotlin.jvm.internal.Ref
import launcher.ActivityLauncher
import androidx.compose.runtime.DisposableEffectScope
import runtime.State
import java.lang.reflect.InvocationTargetException

class AppMetadata(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SetupViewModel,
    private val context: Context,
    private val pendingEnable: Ref.BooleanRef,
    private val promptShown: Ref.BooleanRef,
    private val launcher: ActivityLauncher,
    private val stateHolder: State<ScreenState>,
) : (DisposableEffectScope) -> LifecycleObserverHandleJ {
    override fun invoke(scope: DisposableEffectScope): LifecycleObserverHandleJ =
        registerLifecycleObserver(scope)

    /**
     * Each call adds a new observer to the owner's lifecycle, so calling it twice gives two
     * observers that both react to every event.
     */
    fun registerLifecycleObserver(scope: DisposableEffectScope): LifecycleObserverHandleJ {
        val observer = LifecycleEventObserver { owner, event ->
            handleLifecycleEvent(
                viewModel,
                context,
                pendingEnable,
                promptShown,
                launcher,
                stateHolder,
                owner,
                event
            )
        }
        // A newly added observer is replayed the events up to the lifecycle's current state, so
        // ON_START and ON_RESUME may arrive during this call.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverHandleJ(lifecycleOwner, observer)
    }

    companion object {
        private fun handleLifecycleEvent(
            viewModel: SetupViewModel,
            context: Context,
            pendingEnable: Ref.BooleanRef,
            promptShown: Ref.BooleanRef,
            launcher: ActivityLauncher,
            stateHolder: State<ScreenState>,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            // Once a SuccessResult is reached, returning to the screen starts no new fetch.
            if (event == Lifecycle.Event.ON_START &&
                stateHolder.value !is SuccessResult
            ) {
                if (viewModel.isBleFlowEnabled()) {
                    // The job runs on viewModelScope, so its lifetime is tied to the view model
                    // rather than to this observer.
                    viewModel.viewModelScope.launch(viewModel.dispatcher) { FetchWithParamsJob(viewModel).invokeSuspend() }
                }
            }
            if (event == Lifecycle.Event.ON_RESUME) {
                // The Bluetooth service is looked up reflectively through runtime-decoded names.
                val classKey = (RandomSource.key() xor 0x3867).toShort()
                val classChars = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val step = CodecStep.forChar(ch)
                    classChars[classLength] =
                        step.encode(step.decode(ch) - (classKey + classKey + classKey + classLength))
                    classLength++
                }
                // An unresolved class name makes Class.forName throw, and that exception
                // propagates out of the observer.
                val serviceClass = Class.forName(String(classChars, 0, classLength))
                val parameterTypes = arrayOfNulls<Class<*>>(1)
                // Here each code becomes key plus index plus the decoded code minus the offset, so
                // index 1 adds key + 1 - offset.
                val typeKey = (KeyProviderTL.key() xor 0x66a0).toShort()
                val typeOffset = (KeyProviderTL.key() xor 0x96d).toShort()
                val typeChars = IntArray("".length)
                val typeCursor = CharCursor("")
                var typeLength = 0
                while (typeCursor.hasNext()) {
                    val ch = typeCursor.next()
                    val step = CodecStep.forChar(ch)
                    typeChars[typeLength] =
                        step.encode(typeKey + typeLength + step.decode(ch) - typeOffset)
                    typeLength++
                }
                parameterTypes[0] = Class.forName(String(typeChars, 0, typeLength))
                val args = arrayOf<Any?>(BluetoothManager::class.java)
                // getMethod resolves only public methods, using the decoded name and the single
                // parameter type; the BluetoothManager class object is the one argument passed.
                val getManagerMethod = serviceClass.getMethod(
                    StringDecoder2.decode("", (KeyProviderXn2.key() xor 0x5df3).toShort()),
                    *parameterTypes
                )
                // Failures inside the invoked method arrive wrapped in InvocationTargetException
                // and are rethrown as their cause, so the observer surfaces the real exception.
                val btManager = try {
                    getManagerMethod.isAccessible = true
                    getManagerMethod.invoke(context, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                } as BluetoothManager
                // A null adapter counts as disabled.
                val currentState = btManager.adapter?.isEnabled == true
                // Android 12 (S) and later check one decoded permission name, older versions
                // another.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Index 0 subtracts the key itself, since the key is XORed with the index.
                    val permissionKey = (KeySeed.key() xor 0x4b15).toShort()
                    val permissionChars = IntArray("".length)
                    val permissionCursor = CharCursor("")
                    var permissionLength = 0
                    while (permissionCursor.hasNext()) {
                        val ch = permissionCursor.next()
                        val step = CodecStep.forChar(ch)
                        permissionChars[permissionLength] =
                            step.encode(step.decode(ch) - (permissionKey.toInt() xor permissionLength))
                        permissionLength++
                    }
                    if (ColorHolder.checkPermission(
                            context,
                            String(permissionChars, 0, permissionLength)
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Returning here leaves both flags untouched, so the next resume repeats
                        // the same checks.
                        return
                    }
                } else {
                    // StringCodec.table is cycled by index and each entry is XORed with key plus
                    // index; with a table of size n, index n reuses entry 0.
                    val legacyKey = (KeyMask.key() xor 0x3f6a).toShort()
                    val legacyChars = IntArray("".length)
                    val legacyCursor = CharCursor("")
                    var legacyLength = 0
                    while (legacyCursor.hasNext()) {
                        val ch = legacyCursor.next()
                        val step = CodecStep.forChar(ch)
                        legacyChars[legacyLength] = step.encode(
                            step.decode(ch) -
                                (StringCodec.table[legacyLength % StringCodec.table.size] xor (legacyKey + legacyLength))
                        )
                        legacyLength++
                    }
                    if (ColorHolder.checkPermission(
                            context,
                            String(legacyChars, 0, legacyLength)
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return
                    }
                }
                if (pendingEnable.element) {
                    // With the adapter on, both flags are cleared so a later request can prompt
                    // again, and the view model navigates to the gateway-finding state.
                    if (currentState) {
                        promptShown.element = false
                        pendingEnable.element = false
                        viewModel.navigateTo(BleScreenStates.bleFindingGatewayState, AntennaDataAction)
                    } else {
                        // The flag is set before launching, so repeated resumes while the adapter
                        // stays off launch the intent only once.
                        if (!promptShown.element) {
                            promptShown.element = true
                            // Each code is reduced by key plus index and then by the offset, so
                            // index 0 subtracts key + offset.
                            val actionKey = (KeyMask.key() xor 0xaa0).toShort()
                            val actionOffset = (KeyMask.key() xor 0xe69).toShort()
                            val actionChars = IntArray("".length)
                            val actionCursor = CharCursor("")
                            var actionLength = 0
                            while (actionCursor.hasNext()) {
                                val ch = actionCursor.next()
                                val step = CodecStep.forChar(ch)
                                actionChars[actionLength] =
                                    step.encode(step.decode(ch) - (actionKey + actionLength) - actionOffset)
                                actionLength++
                            }
                            // The decoded text becomes the intent action.
                            launcher.launch(Intent(String(actionChars, 0, actionLength)))
                        }
                    }
                }
            }
        }
    }
}
