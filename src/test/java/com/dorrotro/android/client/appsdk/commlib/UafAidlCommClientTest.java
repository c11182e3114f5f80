/*
 * Registers an IUAFOperation.Stub as the service Robolectric returns when the service action is
 * bound in a given package. The test sends a request through UafAidlCommClient on a separate
 * thread and reads the FidoOut that reaches its callback. The separate thread is needed because
 * the client waits for its connection, which Robolectric delivers on the main looper, so the test
 * thread keeps running that looper until the sender ends. When the action cannot be bound, the
 * result is FAILURE.
 */
package com.dorrotro.android.client.appsdk.commlib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;

import com.dorrotro.android.client.appsdk.FidoOut;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.uaf.AppFinder;

import org.fidoalliance.aidl.IUAFOperation;
import org.fidoalliance.aidl.IUAFResponseListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A UAF request sent to another app's UAF client over its bound service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UafAidlCommClientTest {

    private static FidoOut send(UafAidlCommClient client, String module, Intent request) throws InterruptedException {
        // A lambda cannot assign a local variable, so the callback writes into this array. It
        // stays null if the callback never runs.
        final Object[] answer = new Object[1];
        Thread sender = new Thread(() -> client.sendRequest(module, "", request, (req, response) -> answer[0] = response));
        sender.start();
        // The connection is handed over on the main looper while the sender waits for it.
        while (sender.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            // Waits at most 10 ms, then goes back to running the looper, so neither thread blocks
            // the other for long.
            sender.join(10);
        }
        return (FidoOut) answer[0];
    }

    @Test
    public void theBoundClientsAnswerComesBackAsTheResult() throws Exception {
        final Intent[] received = new Intent[1];
        IUAFOperation.Stub service = new IUAFOperation.Stub() {
            @Override
            public void process(Intent uafRequest, IUAFResponseListener listener) throws RemoteException {
                received[0] = uafRequest;
                // Answers with error code 0 and a message holding an empty protocol message, which
                // the client turns into SUCCESS and "[]".
                listener.onResult(new Intent().putExtra("errorCode", (short) 0)
                        .putExtra("message", "{\"uafProtocolMessage\":\"[]\"}"));
            }
        };
        // Robolectric returns this stub only for a bind with this action and package, so the
        // client must bind to the package it was given as the module.
        Intent bind = new Intent(AppFinder.SERVICE_ACTION).setPackage("other.app");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName("other.app", "other.app.UafService"), service);

        Intent request = new Intent().putExtra("message", "{}");
        FidoOut out = send(new UafAidlCommClient(RuntimeEnvironment.getApplication()), "other.app", request);

        assertEquals(ResultType.SUCCESS, out.fidoStatus);
        assertEquals("[]", out.fidoResponse);
        // The service received the request's message unchanged.
        assertEquals("{}", received[0].getStringExtra("message"));
    }

    @Test
    public void aServiceThatCannotBeBoundIsAFailure() throws Exception {
        // Any bind for this action now fails, whatever the package.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(AppFinder.SERVICE_ACTION);
        FidoOut out = send(new UafAidlCommClient(RuntimeEnvironment.getApplication()), "nobody", new Intent());
        assertEquals(ResultType.FAILURE, out.fidoStatus);
    }
}
