/*
 * Creates NotificationService through Robolectric, passes it a new token with no session present,
 * and polls the persistent cache until the token shows up under FBToken.
 */
package com.pelvatix.homeapp.app.notification

import android.app.Application
import com.pelvatix.vz_common_mw_lib.utils.AndroidContextProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.CacheQueries

/** The push service: a new token from Firebase is kept in the cache for the session to register. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationServiceTest {

    @Test
    fun newTokenIsKeptWithoutASession() {
        // Set up first so that code reading the application context through this provider finds
        // one.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
        val service = Robolectric.buildService(NotificationService::class.java).get()

        service.onNewToken("token-1")

        // Polls every 20 ms for up to 10 seconds, so a write that completes after onNewToken
        // returns still passes; if the deadline is reached, the final assertion reports the value
        // found.
        val deadline = System.currentTimeMillis() + 10_000
        while (CacheQueries.getPersistent("FBToken")?.value != "token-1" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertEquals("token-1", CacheQueries.getPersistent("FBToken")?.value)
    }
}
