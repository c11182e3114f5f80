package com.pelvatix.homeapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What the start does: the manifest names PlusHomeApp and a MAIN/LAUNCHER activity, and
 * PlusHomeApp.onCreate stops with ClassNotFoundException where it loads a class by a name that is
 * blank in the recovered sources.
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

    @Test
    public void applicationOnCreateStopsAtAClassLoadedByABlankName() throws Throwable {
        Class<?> appClass = StartSupport.load(StartSupport.APPLICATION);
        Assume.assumeTrue("PlusHomeApp is not in the build yet", appClass != null);
        Application app = StartSupport.create(appClass, RuntimeEnvironment.getApplication().getBaseContext());
        Throwable stop = null;
        try {
            app.onCreate();
        } catch (Throwable t) {
            stop = t;
        }
        if (stop == null) {
            fail("PlusHomeApp.onCreate() finished, but it loads a class by a blank name");
        }
        assertTrue("onCreate stops with ClassNotFoundException, not " + stop, stop instanceof ClassNotFoundException);
        {
            Throwable e = stop;
            boolean inOnCreate = false;
            for (StackTraceElement frame : e.getStackTrace()) {
                inOnCreate |= frame.getClassName().equals(StartSupport.APPLICATION) && frame.getMethodName().equals("onCreate");
            }
            assertTrue("the ClassNotFoundException comes from PlusHomeApp.onCreate", inOnCreate);
            assertNotNull(e.getMessage());
        }
    }
}
