package com.cybemex.dione

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.flow.MutableStateFlow

class GatewayFinder(
  val context: Context
) {

  /**
   * The client is built only on first access.
   */
  val client: Lazy<FusedLocationProviderClient> = lazy(FusedLocationClientProvider(this))

  val state = MutableStateFlow<ScreenState>(IdleState)

  /** Once the location permission is granted, the search for the last known location starts. */
  fun onPermissionsGranted() {
    startSearch()
  }

  fun startSearch() {
    // Failures thrown while building or sending the request end in the same ErrorState as task
    // failures.
    try {
      val value = client.value
      val task = value.lastLocation

      val onLocation = LocationLambda(this)
      task.addOnSuccessListener { onLocation.invoke(it) }

      task.addOnFailureListener { state.value = ErrorState(it) }
    } catch (e: Exception) {
      state.value = ErrorState(e)
    }
  }

  companion object {
    /** Hands [value] to [listener]. */
    @JvmStatic
    fun invokeListener(listener: (Any?) -> Unit, value: Any?) {
      listener(value)
    }

    /** A failed location request: [finder] shows the error, as a failed task in [startSearch] does. */
    @JvmStatic
    fun onSearchFailed(finder: GatewayFinder, e: Exception) {
      finder.state.value = ErrorState(e)
    }
  }
}
