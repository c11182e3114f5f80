/*
 * Runs a real ASM holding one AuthenticatorCore in this process and lets AuthnrInfoMgnr query it
 * through AuthenticatorManager's static communication client. LocalAsmChannel stands in for that
 * client: it passes each message to ASM.process with a fixed caller name and delivers the result
 * before returning. The static client must be set before getAuthenticatorsInfo is called. It is
 * shared across tests, so it is cleared after each one. The second test expects null when no
 * client is set.
 */
package com.dorrotro.android.uaf.framework.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorrotro.android.client.asm.api.uaf.json.AuthenticatorInfo;
import com.dorrotro.android.client.asm.core.uaf.AuthenticatorCore;
import com.dorrotro.android.client.commlib.ICommunicationClient;
import com.dorrotro.android.client.commlib.ICommunicationClientResponse;
import com.dorrotro.android.uaf.asm.ASM;
import com.dorrotro.android.uaf.asm.ASMTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The framework asks an ASM for its authenticators (GetInfo) through AuthenticatorManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthnrInfoMgnrTest {

    /** A channel that hands each request to one ASM in this process. */
    static class LocalAsmChannel implements ICommunicationClient {
        final ASM asm;

        LocalAsmChannel(ASM asm) {
            this.asm = asm;
        }

        @Override
        public String[] getServiceModuleList(String type) {
            // Lists one module named local, the same name the test passes to
            // getAuthenticatorsInfo.
            return new String[]{"local"};
        }

        @Override
        public long sendRequest(String module, String message, Object data, ICommunicationClientResponse response) {
            // The message goes to the ASM unchanged, with null as the second argument and a fixed
            // caller package name.
            response.onResponse(data, asm.process(message, null, "org.example.caller"));
            return 1;
        }

        @Override
        public void postRequest(String module, String message, Object data) {
        }

        @Override
        public void waitForResponse(long requestId) {
        }

        @Override
        public void removeRequest(long requestId) {
        }
    }

    @After
    public void tearDown() {
        // Clears the static client so that a test expecting no channel does not see one left over
        // from an earlier test.
        AuthenticatorManager.setCommunicationClient(null);
    }

    @Test
    public void getAuthenticatorsInfoLoadsWhatTheAsmOffers() {
        ASMTest.TestDescriptor descriptor = new ASMTest.TestDescriptor("ABCD#0010", "KS_ECDSA_RAW");
        AuthenticatorCore core = new AuthenticatorCore(descriptor);
        // The core is initialized with the AAID's info from the same descriptor, so what the ASM
        // reports matches ABCD#0010 and KS_ECDSA_RAW.
        core.initialize(RuntimeEnvironment.getApplication(), descriptor.getAAIDInfo().get("ABCD#0010"));
        ASM asm = new ASM(RuntimeEnvironment.getApplication());
        asm.addAuthenticator(core);
        AuthenticatorManager.setCommunicationClient(new LocalAsmChannel(asm));

        ArrayList<AuthenticatorInfo> infos = new AuthnrInfoMgnr().getAuthenticatorsInfo("local");

        // With one authenticator registered, exactly one info entry is expected, carrying the
        // descriptor's AAID and the UAFV1TLV assertion scheme.
        assertEquals(1, infos.size());
        assertEquals("ABCD#0010", infos.get(0).aaid);
        assertEquals("UAFV1TLV", infos.get(0).assertionScheme);
    }

    @Test
    public void withoutAChannelNothingIsCached() {
        // No client is set here, so the lookup is expected to return null rather than an empty
        // list.
        assertNull(new AuthnrInfoMgnr().getAuthenticatorsInfo("local"));
    }
}
