package com.cybemex.dione

/**
 * The failure handler of the config check that starts a flow: the failure is not reported here,
 * the caller turns the false result into its own error state.
 */
class FetchNativeContentConfigLambda : suspend (Exception) -> Unit {
    override suspend fun invoke(exception: Exception) {
    }
}
