/*
 * Round-trips a KeyHandle through encodeKeyHandle and decodeKeyHandle and compares the decoded
 * fields. It also checks that decoding refuses a TLV tag it does not know, with an AsmException
 * carrying Outcome.PROTOCOL_ERROR.
 */
package com.dorrotro.android.client.asm.authenticator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.utils.Outcome;

import org.junit.Test;

/** The key container an authenticator keeps for each registered key, as TLV. */
public class KeyHandleTest {

    @Test
    public void anEncodedKeyHandleDecodesToTheSameFields() {
        byte[] token = {1, 2, 3};
        byte[] enrollId = {9, 8, 7, 6};
        byte[] user = {'b', 'o', 'b'};
        // The null and false arguments are not checked after decoding; the enrollment id is
        // expected back in mAuthenticatorInput and the last argument in mVersionOfKeyContainer.
        byte[] encoded = new KeyHandle(token, null, false, user, enrollId, 2).encodeKeyHandle();

        KeyHandle decoded = KeyHandle.decodeKeyHandle(encoded);

        assertEquals(Integer.valueOf(2), decoded.mVersionOfKeyContainer);
        assertArrayEquals(token, decoded.mKhAccessToken);
        assertArrayEquals(enrollId, decoded.mAuthenticatorInput);
        assertArrayEquals(user, decoded.mUsername);
    }

    @Test
    public void anUnknownTagIsAProtocolError() {
        // tag 0x1234, length 1, one value byte
        try {
            // An unknown tag must fail the whole decode rather than be skipped over.
            KeyHandle.decodeKeyHandle(new byte[]{0x34, 0x12, 1, 0, 5});
            fail();
        } catch (AsmException e) {
            assertEquals(Outcome.PROTOCOL_ERROR, e.outcome);
        }
    }
}
