/*
 * core(answer) makes an AdaptiveCore without running its constructor, then writes its restClient
 * and config fields by reflection. The client returns the parsed answer for every request, so
 * getMethods sees exactly that JSON. A nonzero statusCode is thrown as an AppSDKException with its
 * result type, and a zero one returns the methods list.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.gson.JsonParser;
import com.dorrotro.android.client.appsdk.AppSDKException;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.appsdk_plus.AppSdkPlusConfig;
import com.dorrotro.android.client.appsdk_plus.IRestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * AdaptiveCore against a stand-in REST client. Its constructor looks the context up by a hidden
 * class name, so the core is made without it and given its config and client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdaptiveCoreTest {

    private static AdaptiveCore core(String answer) throws Exception {
        Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        // allocateInstance skips every constructor, so every field except the two set below keeps
        // its default of null, zero or false.
        AdaptiveCore core = (AdaptiveCore) ((Unsafe) unsafeField.get(null)).allocateInstance(AdaptiveCore.class);
        // The client ignores the request and its parameters and parses the answer again on each
        // call; the config gives two local URLs.
        IRestClient client = (request, params) -> JsonParser.parseString(answer).getAsJsonObject();
        set(core, "restClient", client);
        set(core, "config", new AppSdkPlusConfig("http://127.0.0.1/reg", "http://127.0.0.1/auth", null, false));
        return core;
    }

    private static void set(AdaptiveCore core, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on AdaptiveCore itself, and setAccessible
        // lets the test write private ones.
        Field field = AdaptiveCore.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(core, value);
    }

    @Test
    public void getMethodsThrowsTheServersFailureStatus() throws Exception {
        try {
            // A statusCode of 2 comes back as CANCELED.
            core("{\"statusCode\":2}").getMethods(null, null);
            fail("a failed list request returned a list");
        } catch (AppSDKException ex) {
            assertEquals(ResultType.CANCELED, ex.getResultType());
        }
    }

    @Test
    public void getMethodsReturnsTheListOnSuccess() throws Exception {
        // A single empty method object gives a list of size one.
        assertEquals(1, core("{\"statusCode\":0,\"methods\":[{}]}").getMethods(null, null).size());
    }
}
