/*
 * Starts token renewal with the given job, uploads stored crash reports and stops live chat, then
 * waits for the job before starting log upload and a session check.
 */
package com.pelvatix.vz_common_mw_lib.core

import app.api.APIServiceImpl
import app.auth.TokenRefresher
import app.cache.ClientHolder
import app.crash.upload.AtsCrashUploader
import kotlinx.coroutines.CompletableDeferred
import app.livechat.LiveChatAgent
import app.logging.AppLoggerFactory
import app.session2.SessionManager as AccountProvider

suspend fun startupCoroutine(renewalJob: CompletableDeferred<Pair<*, *>?>?) {



    @Suppress("UNCHECKED_CAST")
    TokenRefresher.start(renewalJob as CompletableDeferred<Pair<String, Long>?>?, false)

    /**
     * To upload the crash report
     */

    AtsCrashUploader(APIServiceImpl(ClientHolder.plainClient)).uploadAllCrashes()



    LiveChatAgent.stopChat(true)

    // A null job skips the wait; a job completed exceptionally throws here, and the later steps do
    // not run.
    renewalJob?.await()

    AppLoggerFactory.getLogger().startUpload(null)


    AccountProvider.getSession().checkSession(true)

}
