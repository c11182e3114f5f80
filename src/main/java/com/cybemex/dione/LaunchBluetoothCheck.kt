package com.cybemex.dione

import activityresult.ActivityLauncher
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * The Bluetooth check of the permission page: each time the page resumes after the permissions
 * were asked for ([shouldContinue]) and Bluetooth is not known to be on, an adapter that is on is
 * reported as enabled, an adapter that is off is asked to be switched on through [enableLauncher].
 * The observer is removed when the effect leaves.
 */
class LaunchBluetoothCheck(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SetupViewModel,
    private val context: Context,
    private val shouldContinue: Ref.BooleanRef,
    private val showDialog: Ref.BooleanRef,
    private val enableLauncher: ActivityLauncher,
    private val isBleOn: Boolean
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && shouldContinue.element && !isBleOn) {
                val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
                if (manager?.adapter?.isEnabled == true) {
                    viewModel.updateBleEnabledStatus(true)
                } else if (!showDialog.element) {
                    showDialog.element = true
                    try {
                        enableLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    } catch (e: SecurityException) {
                        viewModel.updateBleEnabledStatus(false)
                    }
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
