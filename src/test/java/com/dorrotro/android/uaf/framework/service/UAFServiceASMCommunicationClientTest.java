/*
 * Puts a binder stub into UAFServiceASMCommunicationClient's services map under a package/class
 * style key and sends a request through it. RemoteAsm returns null from queryLocalInterface, so
 * Stub.asInterface wraps it in a proxy and the call is marshalled as it would be across processes.
 * The tests expect the request JSON to reach the service intact and the service's reply to reach
 * the callback. A key missing from the map is expected to give the callback a null answer.
 */
package com.dorrotro.android.uaf.framework.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.IBinder;
import android.os.IInterface;

import com.dorrotro.android.client.mfac.ASMCommunicationClientRequest;
import com.dorrotro.android.uaf.asm.service.IUafAsmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Requests to ASM services bound over the IUafAsmService binder interface. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UAFServiceASMCommunicationClientTest {

    /** An ASM service seen as from another process: its binder hands out no local object. */
    private static class RemoteAsm extends IUafAsmService.Stub {
        String received;

        @Override
        public String sendRequest(String message) {
            received = message;
            // Echoes the request inside the reply so the test can tell that this reply belongs to
            // this request.
            return "{\"statusCode\":0,\"for\":" + message + "}";
        }

        @Override
        public IInterface queryLocalInterface(String descriptor) {
            // Returning null makes asInterface build a proxy instead of handing back this object,
            // so the request and reply go through a Parcel.
            return null;
        }
    }

    @Test
    public void theRequestGoesThroughTheBinderAndTheAnswerComesBack() {
        RemoteAsm asm = new RemoteAsm();
        UAFServiceASMCommunicationClient client = new UAFServiceASMCommunicationClient();
        client.services.put("pkg/Asm", IUafAsmService.Stub.asInterface(asm));

        final Object[] answer = new Object[1];
        // The message argument is empty; the JSON that reaches the service comes from the
        // ASMCommunicationClientRequest, as asm.received shows.
        client.sendRequest("pkg/Asm", "", new ASMCommunicationClientRequest("{\"requestType\":\"GetInfo\"}"),
                (request, response) -> answer[0] = response);

        assertEquals("{\"requestType\":\"GetInfo\"}", asm.received);
        assertEquals("{\"statusCode\":0,\"for\":{\"requestType\":\"GetInfo\"}}", answer[0]);
    }

    @Test
    public void anUnknownServiceAnswersNothing() {
        UAFServiceASMCommunicationClient client = new UAFServiceASMCommunicationClient();
        // Starts as a non-null marker, so the null assertion proves that the callback ran and was
        // given null, not that it was never called.
        final Object[] answer = {"unset"};
        client.sendRequest("pkg/Gone", "", new ASMCommunicationClientRequest("{}"),
                (request, response) -> answer[0] = response);
        assertNull(answer[0]);
    }
}
