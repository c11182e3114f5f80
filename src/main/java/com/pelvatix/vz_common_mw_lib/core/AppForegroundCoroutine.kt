/*
 * Handles the app returning to the foreground by deciding whether token renewal runs. Before boot
 * completes, or when offline, it reports renewal finished and completes the job with null. When
 * online, it launches startupCoroutine with the job in CoreServices.scope and does not wait for
 * it. Afterwards it marks foreground renewal done and notifies listeners.
 */
package com.pelvatix.vz_common_mw_lib.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.auth.TokenRefresher
import com.pelvatix.vz_common_mw_lib.session.sso.SSORenewalStatus
import app.network3.InternetChecker
import app.cache.ClientHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import com.pelvatix.vz_common_mw_lib.core.startupCoroutine

suspend fun appForegroundCoroutine(renewalJob: CompletableDeferred<Pair<*, *>?>) {
    try {


        if (!BootInitializer.isCompleted()) {


            TokenRefresher.onBootUpRenewCompleted(null)
            renewalJob.complete(null)


        } else {


            val isOnline = InternetChecker(ClientHolder.plainClient).checkInternet()

            if (isOnline) {

                if (BootInitializer.isCompleted()) {

                    // launch returns at once, so the status set below is recorded before the
                    // startup work and its renewal finish.
                    CoreServices.scope.launch {
                        startupCoroutine(renewalJob)

                    }

                }

            } else {

                TokenRefresher.onBootUpRenewCompleted(null)

                renewalJob.complete(null)


            }


        }




        CoreServices.getService().error("App foreground")
        TokenRefresher.setRenewalStatus(SSORenewalStatus.TokenRenewalAppForegroundCompleted)
        TokenRefresher.notifyStatusListeners(null)
        return
    } catch (e: Exception) {


        // Any failure skips the status update and listener notice above; complete does nothing if
        // the job was already completed.
        CoreServices.getService().debug(e.message.orEmpty())
        TokenRefresher.onBootUpRenewCompleted(null)

        renewalJob.complete(null)

        return
    }
}

/** The app-foreground work as a coroutine block: [appForegroundCoroutine] over the renewal job. */
class AppForegroundCoroutine(
    private val renewalJob: CompletableDeferred<Pair<*, *>?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = appForegroundCoroutine(renewalJob)
}
