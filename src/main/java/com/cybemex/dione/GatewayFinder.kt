package com.cybemex.dione

import android.content.Context

class GatewayFinder(
  val context: Context
) {

  /**
   * The client is built only on first access.
   */
  val client: Lazy<qc.b_2> = lazy(ClientProvider(this))

  val state = mq.s0_2.c(IdleState)

  fun startSearch() {
    // Failures thrown while building or sending the request end in the same ErrorState as task
    // failures.
    try {
      val value = client.value
      val request: com.google.android.gms.internal.measurement.a4_2 =
        com.google.android.gms.internal.measurement.c4_2()
      request.a = null
      request.c = false
      request.b = 0
      val task = value.b(0, request)

      val onLocation = LocationLambda(this)
      task.d { onLocation.invoke(it) }

      task.b { state.value = ErrorState(it) }
    } catch (e: Exception) {
      state.value = ErrorState(e)
    }
  }
}
