/*
 * Builds user verification tokens with UVTHelper's chained setters and createUVT, then reads them
 * back. verifyUVT decodes and checks a token, while decodeUvt only decodes it. Failures arrive as
 * AsmException, and the outcome separates a refused token (ACCESS_DENIED) from a malformed one
 * (PROTOCOL_ERROR).
 */
package com.dorrotro.android.client.asm.authenticator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.utils.Outcome;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** The user verification token the matcher hands the authenticator kernel, as TLV. */
public class UVTHelperTest {

    @Test
    public void aFreshTokenIsVerifiedWithWhatItCarries() {
        // 32 bytes is the user id length verifyUVT accepts; the next test shows that 31 is
        // refused.
        byte[] userId = new byte[32];
        Arrays.fill(userId, (byte) 7);
        byte[] challenge = "challenge".getBytes(StandardCharsets.UTF_8);
        byte[] token = new UVTHelper("ABCD#0001", challenge).setUserID(userId)
                .setUserVerificationMethod(2).setMatcherVersion((byte) 3).createUVT();

        UVTHelper verified = UVTHelper.verifyUVT(token);

        assertEquals("ABCD#0001", verified.mAaid);
        assertArrayEquals(challenge, verified.mFinalChallenge);
        assertArrayEquals(userId, verified.getUserID());
        assertEquals(2, verified.mUserVerificationMethod);
        assertEquals(3, verified.mMatcherVersion);
    }

    @Test
    public void aUserIdOfTheWrongLengthIsRefused() {
        // createUVT encodes the short id without complaint; the length is checked only in
        // verifyUVT.
        byte[] token = new UVTHelper("ABCD#0001", new byte[]{1}).setUserID(new byte[31]).createUVT();
        try {
            UVTHelper.verifyUVT(token);
            fail();
        } catch (AsmException e) {
            assertEquals(Outcome.ACCESS_DENIED, e.outcome);
        }
    }

    @Test
    public void aCutTokenIsAProtocolError() {
        byte[] token = new UVTHelper("ABCD#0001", new byte[]{1}).createUVT();
        try {
            // Only the first 6 bytes of a valid token are kept, so decodeUvt must fail with
            // PROTOCOL_ERROR instead of returning a partial token.
            UVTHelper.decodeUvt(Arrays.copyOf(token, 6));
            fail();
        } catch (AsmException e) {
            assertEquals(Outcome.PROTOCOL_ERROR, e.outcome);
        }
    }
}
