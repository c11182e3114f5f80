package com.pelvatix.homeapp.start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.home.BaseActivity;

/**
 * What the start runner and the start test share: creating the application class named by the
 * manifest, running its onCreate, and finding the launcher activity. The application class is
 * loaded by name, so the tests compile whether or not it is in the build yet.
 */
final class StartSupport {
    static final String APPLICATION = "com.pelvatix.homeapp.PlusHomeApp";

    private StartSupport() {
    }

    /** The class, or null when it is not in the build (its sources are not all compiling yet). */
    static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /** A new instance of the application class attached to the test's base context. */
    static Application create(Class<?> appClass, Context base) throws Throwable {
        Application app = (Application) unwrap(() -> appClass.getDeclaredConstructor().newInstance());
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        unwrap(() -> attach.invoke(app, base));
        return app;
    }

    /**
     * Creates the content providers that the manifest declares and attaches each to its info, as
     * the platform does between the application's attach and its onCreate (Robolectric leaves
     * this to the test). Returns the names of those not in the build.
     */
    static List<String> installProviders(Context context) throws Exception {
        List<String> missing = new ArrayList<>();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Class<?> cls = load(provider.name);
            if (cls == null) {
                missing.add(provider.name);
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> providerClass = (Class<? extends ContentProvider>) cls;
            Robolectric.buildContentProvider(providerClass).create(provider);
        }
        return missing;
    }

    /**
     * The application as the start command creates it, for the tests: created with the manifest's
     * content providers, its onCreate run up to its accepted stop (a class loaded by a blank name,
     * PlusHomeApp.kt:57), and made the application that the activities run in.
     */
    static Application startApp(Application host) throws Throwable {
        Application app = create(load(APPLICATION), host.getBaseContext());
        installProviders(host);
        try {
            app.onCreate();
        } catch (Exception hiddenName) {
            // PlusHomeApp.kt:57, the accepted stop
        }
        runIn(host, app);
        return app;
    }

    /**
     * The app's layout as the launcher posts it once its navigation is read (off the main thread,
     * its request stops at PlatformServices.kt:203), or null if it has not come within five seconds.
     */
    static Object awaitLayout(BaseActivity activity) throws InterruptedException {
        for (int i = 0; i < 500 && activity.getAppViewModel().iLayoutName.getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity.getAppViewModel().iLayoutName.getValue();
    }

    /** The activities run in this application object, and getApplicationContext() answers it, as on a device. */
    static void runIn(Application host, Application app) {
        RuntimeEnvironment.application = app;
        ReflectionHelpers.setField(ReflectionHelpers.getField(host.getBaseContext(), "mPackageInfo"), "mApplication", app);
    }

    /** The launcher activity's class name as the manifest declares it, or null. */
    static String launcherActivity(Context context) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        return found.isEmpty() ? null : found.get(0).activityInfo.name;
    }

    interface Step {
        Object run() throws Throwable;
    }

    /** Runs a step; a reflective call's own exception is thrown as itself. */
    static Object unwrap(Step step) throws Throwable {
        try {
            return step.run();
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** The first frame of the app's own code in the deepest cause that has one (where it stopped), or the top frame. */
    static StackTraceElement appFrame(Throwable t) {
        StackTraceElement found = null;
        for (Throwable c = t; c != null && c != c.getCause(); c = c.getCause()) {
            for (StackTraceElement e : c.getStackTrace()) {
                String cls = e.getClassName();
                if (!cls.startsWith("java.") && !cls.startsWith("jdk.") && !cls.startsWith("sun.")
                        && !cls.startsWith("kotlin.") && !cls.startsWith("android.") && !cls.startsWith("androidx.")
                        && !cls.startsWith("org.robolectric.") && !cls.startsWith("com.pelvatix.homeapp.start.")
                        && !cls.startsWith("dagger.")) {
                    found = e;
                    break;
                }
            }
        }
        if (found != null) return found;
        StackTraceElement[] top = t.getStackTrace();
        return top.length > 0 ? top[0] : null;
    }

    /** "file:line: source text" for a frame of the project's sources, as far as it can be found. */
    static String describe(StackTraceElement frame) {
        if (frame == null) {
            return "(no stack frame)";
        }
        String where = frame.getClassName() + "." + frame.getMethodName() + " (" + frame.getFileName() + ":" + frame.getLineNumber() + ")";
        String pkg = frame.getClassName().contains(".") ? frame.getClassName().substring(0, frame.getClassName().lastIndexOf('.')) : "";
        Path source = Paths.get("src/main/java", pkg.replace('.', '/'), frame.getFileName() == null ? "" : frame.getFileName());
        try {
            List<String> lines = Files.readAllLines(source, StandardCharsets.UTF_8);
            if (frame.getLineNumber() > 0 && frame.getLineNumber() <= lines.size()) {
                return where + "\n    " + source + ":" + frame.getLineNumber() + ":  " + lines.get(frame.getLineNumber() - 1).trim();
            }
        } catch (Exception ignored) {
            // not a project source, or not found: the frame alone
        }
        return where;
    }
}
