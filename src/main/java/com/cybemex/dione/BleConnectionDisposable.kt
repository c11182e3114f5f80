/*
 * Releases camera use when a composable effect ends: dispose blocks on the future, casts its
 * result to ProcessCameraProvider and unbinds everything, logging any exception, including a
 * failed cast, under DIONE_BLE.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectResult
import com.google.common.util.concurrent.ListenableFuture as a_2
import com.cybemex.dione.common.Helper

class BleConnectionDisposable(
  private val connectionFuture: a_2<*>
) : DisposableEffectResult {

  override fun dispose() {
    try {
      val connection = connectionFuture.get() as androidx.camera.lifecycle.ProcessCameraProvider
      connection.unbindAll()
    } catch (e: Exception) {
      Helper.L.e(tag = "DIONE_BLE", throwable = e)
    }
  }
}
