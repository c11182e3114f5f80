package com.pelvatix.homeapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.analytics2.BiEventLogger;
import app.analytics2.BiEventServiceImpl;
import app.config.MasterConfigManager;
import app.config.RemoteConfig;
import app.context.AppContextHolder;

import statemap.EventQueue2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.Collections;

/**
 * What the start declares: the manifest names PlusHomeApp and a MAIN/LAUNCHER activity; what it hands on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartTest {

    @Test
    public void manifestNamesTheApplicationAndTheLauncher() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        // Robolectric reports the configured (plain) application, so the manifest itself is read.
        org.w3c.dom.Element application = (org.w3c.dom.Element) javax.xml.parsers.DocumentBuilderFactory.newInstance()
                .newDocumentBuilder().parse(new java.io.File("src/main/AndroidManifest.xml"))
                .getElementsByTagName("application").item(0);
        assertEquals(StartSupport.APPLICATION, application.getAttribute("android:name"));
        assertEquals("com.pelvatix.homeapp.app.dashboard.DashboardActivity", StartSupport.launcherActivity(host));
    }

    /** The manifest's context provider fills the context holders; the shared services are built on first use. */
    @Test
    public void startHandsTheContextAndTheServicesOn() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        assertEquals(Collections.emptyList(), StartSupport.installProviders(host));
        assertSame(host, AppContextHolder.INSTANCE.getContext().getApplicationContext());
        assertTrue(RemoteConfig.getService() instanceof MasterConfigManager);
        // BiEventLogger's queue property and its first service share the JVM name getService.
        Method service = BiEventLogger.class.getMethod("getService");
        for (Method method : BiEventLogger.class.getMethods()) {
            if (method.getName().equals("getService") && method.getReturnType() != EventQueue2.class) service = method;
        }
        assertTrue(service.invoke(BiEventLogger.INSTANCE) instanceof BiEventServiceImpl);
    }
}
