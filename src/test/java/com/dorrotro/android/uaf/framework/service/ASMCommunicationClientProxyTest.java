/*
 * Builds an ASMCommunicationClientProxy over a map of fake channels keyed by destination type,
 * then checks which modules it lists and where it routes requests. Each Channel returns a fixed
 * module list. On sendRequest it records the module name and answers at once with "answer of "
 * plus that name, so routing shows in both the answer text and each channel's sentTo list. The
 * first test expects modules to be listed with their channel's entry, such as LOCAL/, and that
 * entry to be stripped before the channel is called. The second expects GetInfo and Dereg for a
 * SERVICE/ module to reach the service channel and not the intent channel.
 */
package com.dorrotro.android.uaf.framework.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dorrotro.android.client.commlib.ICommunicationClient;
import com.dorrotro.android.client.commlib.ICommunicationClientResponse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The ASM channels put together: which ASM modules are offered and where a request goes. */
public class ASMCommunicationClientProxyTest {

    /** A channel that offers fixed modules and notes where requests were sent. */
    private static class Channel implements ICommunicationClient {
        /**
         * Returned as is for every type argument, so the proxy gets the same list whatever type it
         * asks for.
         */
        final String[] modules;
        final List<String> sentTo = new ArrayList<>();

        Channel(String... modules) {
            this.modules = modules;
        }

        @Override
        public String[] getServiceModuleList(String type) {
            return modules;
        }

        @Override
        public long sendRequest(String module, String message, Object data, ICommunicationClientResponse response) {
            // Records the module name the proxy passed down after removing its entry prefix; the
            // tests count and compare this list.
            sentTo.add(module);
            // Answers inside the call, before sendRequest returns, so the test can read the answer
            // right after its own call without waiting.
            response.onResponse(data, "answer of " + module);
            return 0;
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

    @Test
    public void withoutRemoteAsmOnlyLocalModulesAreOfferedAndReachedByTheirEntry() throws Exception {
        Channel local = new Channel("fp,asm", "pin,asm");
        Channel intent = new Channel("other,asm");
        Map<String, ICommunicationClient> clients = new HashMap<>();
        clients.put(ASMCommunicationClientProxy.ASMDestinationType.ASM_LOCAL, local);
        clients.put(ASMCommunicationClientProxy.ASMDestinationType.ASM_INTENT, intent);
        ASMCommunicationClientProxy proxy = new ASMCommunicationClientProxy(clients);

        // Two local modules go in and two prefixed entries come out in the same order; the intent
        // channel's other,asm is not listed although that channel was registered.
        assertArrayEquals(new String[]{"LOCAL/fp,asm", "LOCAL/pin,asm"}, proxy.getServiceModuleList(null));

        final Object[] answer = new Object[1];
        proxy.sendRequest("LOCAL/pin,asm", "{}", null, (request, response) -> answer[0] = response);
        assertEquals("answer of pin,asm", answer[0]);
        // The intent channel must see no request, because the LOCAL/ prefix alone decides where
        // the request goes.
        assertEquals(0, intent.sentTo.size());
    }

    @Test
    public void getInfoAndDeregToAServiceModuleGoToTheServiceItself() throws Exception {
        Channel service = new Channel("fp,asm");
        Channel intent = new Channel("fp,asm-intent");
        Map<String, ICommunicationClient> clients = new HashMap<>();
        clients.put(ASMCommunicationClientProxy.ASMDestinationType.ASM_SERVICE, service);
        clients.put(ASMCommunicationClientProxy.ASMDestinationType.ASM_INTENT, intent);
        ASMCommunicationClientProxy proxy = new ASMCommunicationClientProxy(clients);

        proxy.sendRequest("SERVICE/fp,asm", "{\"requestType\":\"GetInfo\"}", null, (request, response) -> { });
        proxy.sendRequest("SERVICE/fp,asm", "{\"requestType\":\"Dereg\"}", null, (request, response) -> { });

        // GetInfo and Dereg each reach the service channel once, giving a count of two.
        assertEquals(2, service.sentTo.size());
        assertEquals(0, intent.sentTo.size());
    }
}
