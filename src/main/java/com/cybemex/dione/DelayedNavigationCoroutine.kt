package com.cybemex.dione

import kotlinx.coroutines.delay

/**
 * A SAM wrapper around a suspending function that waits five seconds
 * before navigating to a new state.
 */
class DelayedNavigationCoroutine(private val viewModel: BleViewModel) {
    suspend fun execute() {
        // Waits 5000 ms; cancelling the coroutine during the wait skips the navigation.
        delay(5000)
        viewModel.navigate(ConnectionState.bleGatewayFoundState) { }
    }
}
