package app.actions

import com.dorrotro.android.client.utils.ActivityProxy
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launchable form of [deleteRegistrations]: deletes this device's registrations through [proxy]. */
class DeleteRegistrations(
    private val viewModel: FidoViewModel,
    private val proxy: ActivityProxy,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteRegistrations(proxy)
    }
}
