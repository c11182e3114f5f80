package com.cybemex.dione

/**
 * Calls connect() on the SetupViewModel, suspending until that call returns.
 */
class SuspendActionRunner (private val navigationController: SetupViewModel){
    suspend fun run() {
        navigationController.run { connect() }
    }
}
