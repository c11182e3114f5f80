package com.cybemex.dione.common

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/** The host's response cookies become the setup flow's session, shared by every DioneSession. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class MVASessionReceiverTest {

    private fun cookie(value: String) = mapOf("Set-Cookie" to value)

    @Test
    fun cookiesOfTheResponseBecomeTheSessionTokens() {
        MVASessionReceiver.setSessionInfoWithMVARequestCookies(
            listOf(
                cookie("IDToken=token-1; Path=/"),
                cookie("soeSessionID=session-1; Path=/; Secure"),
                cookie("channelId=channel-7; Path=/"),
                cookie("other=ignored; Path=/")
            )
        )

        val info = DioneSession().tokenInfo.value!!
        assertEquals("token-1", info.token)
        assertEquals("session-1", info.sessionId)
        assertEquals(mapOf("channelId" to "channel-7"), info.extraCookies)
        assertTrue(DioneSession().authenticated.value)

        // The same session again is no change; a new session id is.
        MVASessionReceiver.setSessionInfo("token-2", "session-1")
        assertFalse(DioneSession().tokenInfo.value!!.hasChanged)
        MVASessionReceiver.setSessionInfo("token-3", "session-2")
        assertTrue(DioneSession().tokenInfo.value!!.hasChanged)

        // A header without Set-Cookie is skipped, and a cookie without ';' runs to the end.
        MVASessionReceiver.setSessionInfoWithMVARequestCookies(
            listOf(mapOf("Content-Type" to "text/plain"), cookie("IDToken=token-4"), cookie("soeSessionID=session-4"))
        )
        assertEquals("token-4", DioneSession().tokenInfo.value!!.token)
        assertEquals("session-4", DioneSession().tokenInfo.value!!.sessionId)
    }

    @Test
    fun aResponseWithoutBothTokensKeepsTheCurrentSession() {
        MVASessionReceiver.setSessionInfo("kept-token", "kept-session")

        // No session id: nothing changes.
        MVASessionReceiver.setSessionInfoWithMVARequestCookies(listOf(cookie("IDToken=new-token; Path=/")))
        // No token either: a header without Set-Cookie is skipped, and the session id alone changes nothing.
        MVASessionReceiver.setSessionInfoWithMVARequestCookies(
            listOf(mapOf("Content-Type" to "text/plain"), cookie("soeSessionID=new-session; Path=/"))
        )

        val info = DioneSession().tokenInfo.value!!
        assertEquals("kept-token", info.token)
        assertEquals("kept-session", info.sessionId)
    }
}
