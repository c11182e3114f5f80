package com.pelvatix.homeapp.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import hostkeystore.HostKeyStoreProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.Security;

/**
 * The start command (see the README): runs the real app under Robolectric as its host. It creates
 * the application class named by the manifest (PlusHomeApp) and runs its onCreate, then launches
 * the activity that the manifest declares with the MAIN/LAUNCHER filter and saves a picture of its
 * screen under target/start/. Where a step stops, it prints the exception and the source line.
 * Before the application is created it does the host's part: it installs the stand-in keystore
 * provider (stubs/hostkeystore) that a device's platform would provide.
 *
 * Robolectric is given a plain Application here because PlusHomeApp.onCreate stops: the runner
 * creates PlusHomeApp itself, so that it can show where, and hands it to the activity.
 *
 *     mvn -B test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    private static final int WIDTH = 1080;
    private static final int HEIGHT = 2340;

    @Test
    public void start() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        // The host's part, as a device's platform has it before any app starts: its keystore.
        HostKeyStoreProvider.install();
        say("== host: keystore " + HostKeyStoreProvider.NAME + " (stand-in, keys in memory)");
        say("== start: application " + StartSupport.APPLICATION);
        Application app = null;
        Class<?> appClass = StartSupport.load(StartSupport.APPLICATION);
        if (appClass == null) {
            say("   not in the build yet: " + StartSupport.APPLICATION + " or a class it needs is not in compiled-sources.txt");
        } else {
            try {
                app = StartSupport.create(appClass, host.getBaseContext());
                say("   created; content providers not in the build: " + StartSupport.installProviders(host));
                say("   running onCreate()");
                app.onCreate();
                say("   onCreate() finished");
            } catch (Throwable t) {
                stop(app == null ? "creating the application" : "PlusHomeApp.onCreate()", t);
            }
        }

        String launcher = StartSupport.launcherActivity(host);
        say("== start: launcher activity " + launcher);
        if (launcher == null) {
            say("   the manifest declares no MAIN/LAUNCHER activity");
            return;
        }
        Class<?> activityClass = StartSupport.load(launcher);
        if (activityClass == null) {
            say("   not in the build yet: " + launcher + " or a class it needs is not in compiled-sources.txt");
            return;
        }
        if (app != null) {
            // The activity runs in the application object that the start created, as far as its onCreate got.
            StartSupport.runIn(host, app);
        }
        Activity activity;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) activityClass;
            activity = Robolectric.buildActivity(cls, new Intent(Intent.ACTION_MAIN).setClassName(host, launcher)).setup().get();
            ShadowLooper.idleMainLooper();
            say("   created, started and resumed");
        } catch (Throwable t) {
            stop("launching " + launcher, t);
            return;
        }
        File png = screenshot(activity, new File("target/start/launcher.png"));
        say("   picture of its screen: " + png.getPath());
    }

    /** The host's keystore lasts as long as the run; the tests after it start without it. */
    @After
    public void removeHostKeyStore() {
        Security.removeProvider(HostKeyStoreProvider.NAME);
    }

    private static File screenshot(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    private static void stop(String step, Throwable t) {
        say("   STOP while " + step + ": " + t);
        for (Throwable cause = t.getCause(); cause != null && cause != cause.getCause(); cause = cause.getCause()) {
            say("   caused by " + cause);
        }
        say("   at " + StartSupport.describe(StartSupport.appFrame(t)));
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
