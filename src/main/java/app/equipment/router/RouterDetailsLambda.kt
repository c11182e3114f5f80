/*
 * Builds the coroutine body that loads router details from routerRepository, passes the uptime to
 * mutableResult, and hands any failure to handleError.
 */
package app.equipment.router

import kotlinx.coroutines.CoroutineScope

fun RouterEquipmentViewModel.routerDetailsLambda(): suspend CoroutineScope.() -> Unit = {
    val result = routerRepository.getRouterDetails()
    if (result.isSuccess()) {
        val data = result.getOrThrow()
        mutableResult.i(data.uptime)
    }
    val error = result.getFailure()
    if (error != null) {
        handleError(error)
    }
}
