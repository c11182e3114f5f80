/*
 * Calls OobReceiver.processConfig with a configuration that lacks its id, and checks both signs of
 * rejection: the false return and exactly one configurationWasIncorrect callback.
 */
package com.dorrotro.android.client.oobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Taking a configuration sent out of band: a rejected one is reported as not taken. */
public class OobReceiverTest {

    @Test
    public void aConfigurationWithoutItsIdIsNotTaken() throws Throwable {
        OobReceiver receiver = new OobReceiver();
        // A one-element array because the anonymous listener cannot assign to a captured local
        // variable, only change the contents of an object it holds.
        int[] incorrect = {0};
        receiver.configurationListener = new OobReceiver.ConfigurationListener() {
            @Override
            public void configurationDidSave() {
            }

            @Override
            public void configurationWasIncorrect() {
                incorrect[0]++;
            }
        };
        assertFalse(receiver.processConfig(null, "{}"));
        assertEquals(1, incorrect[0]);
    }
}
