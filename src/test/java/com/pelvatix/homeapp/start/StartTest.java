package com.pelvatix.homeapp.start;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What the start declares: the manifest names PlusHomeApp and a MAIN/LAUNCHER activity.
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
}
