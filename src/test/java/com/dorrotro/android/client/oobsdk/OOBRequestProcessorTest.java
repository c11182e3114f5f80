/*
 * Calls OOBRequestProcessor.parseMessage directly. A JSON message yields OobData holding its refId
 * and the AppSDK2.Operation named by "operation". A message it rejects throws AppSDKException with
 * INVALID_QR.
 */
package com.dorrotro.android.client.oobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;

import org.junit.Test;

/** Reading an out-of-band message: its reference and operation, or an invalid QR code. */
public class OOBRequestProcessorTest {

    @Test
    public void aMessageNamesTheOperationAndItsServerReference() {
        OOBRequestProcessor.OobData data = new OOBRequestProcessor()
                .parseMessage("{\"refId\":\"ref-17\",\"operation\":\"OOB_REG\"}");
        assertEquals("ref-17", data.refId);
        assertEquals(AppSDK2.Operation.OOB_REG, data.operation);
    }

    @Test
    public void textThatIsNoOobMessageIsAnInvalidQrCode() {
        // One case is not JSON at all and the other is JSON without a refId; both must be rejected
        // the same way. Passing the message to fail and assertEquals names the case that broke.
        for (String message : new String[] {"https://example.com/qr", "{\"operation\":\"OOB_AUTH\"}"}) {
            try {
                new OOBRequestProcessor().parseMessage(message);
                fail(message);
            } catch (AppSDKException e) {
                assertEquals(message, ResultType.INVALID_QR, e.getResultType());
            }
        }
    }
}
