/*
 * Builds QuickData from a key id, an app id and the server's offer, calls generateChallenge, and
 * recomputes the challenge with the JDK. The salt is the SHA-256 of the key id, then the app id,
 * then the decoded salt bytes. The password is the client time, and PBKDF2 with HMAC-SHA256 runs
 * minIterations times for a 256-bit key, encoded as URL-safe Base64 without padding. After the
 * call, the offer's inputs are cleared and only iterations is kept.
 */
package com.dorrotro.android.client.appsdk.jsonapi

import android.app.Application
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Quick sign-in: the client answers the server's quick-auth offer with a PBKDF2 challenge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickDataTest {

    @Test
    fun challengeIsTheStandardPbkdf2OfTheClientTimeAndTheOfferIsConsumed() {
        val salt = byteArrayOf(1, 2, 3, 4, 5)
        // The salt is put into saltSuffix as unpadded URL-safe Base64, which generateChallenge
        // must decode back into the same five bytes.
        val qd = QuickData.fromJson(
            """{"keyID":"key-1","appID":"app-1","quickAuthData":{"saltSuffix":"${Base64.getUrlEncoder().withoutPadding().encodeToString(salt)}",""" +
                """"keyLength":256,"algorithm":{"minIterations":1000}}}""",
        )
        qd.generateChallenge()
        val auth = qd.quickAuthData

        // For example, key-1 and app-1 give the bytes of "key-1app-1" followed by the raw salt
        // bytes 1 to 5, hashed once.
        val digest = MessageDigest.getInstance("SHA-256").digest("key-1app-1".toByteArray() + salt)
        // generateChallenge sets clientTime, and its characters are the PBKDF2 password.
        val expected = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(auth.clientTime.toCharArray(), digest, 1000, 256)).encoded
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(expected), auth.challenge)
        assertEquals("1000", auth.algorithm.iterations)
        // The Elvis chain is null only if all three offer fields are null.
        assertNull(auth.saltSuffix ?: auth.keyLength ?: auth.algorithm.minIterations)
    }
}
