/*
 * Launches a UAF client activity for a request intent. init stores the context and target package
 * and signals the handler at once, since nothing is bound. processUAFMessage picks the target: an
 * explicit ComponentName from an intent extra if present, otherwise the first activity returned by
 * a reflective package manager query for an intent limited to packageName. startUafActivity then
 * sets the FIDO action and type and starts the activity for a result. Launch failures become
 * Outcome values and clear packageName.
 */
package com.dorrotro.android.uaf.framework.agent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Outcome;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import app.reflect.TaskRegistry;
import app.reflect.CodecStep;
import app.reflect.SeedGenerator;
import app.reflect.CharCursor;
import app.reflect.MersenneTwister;
import app.reflect.ReflectionHelper2;
import app.reflect.StringDecoder2;
import app.reflect.KeyProviderUd;
import app.reflect.KeyProviderXn2;
import app.reflect.KeyProviderZd;

public class UafAppSdkIntent {
    public static UafAppSdkIntent instance = null;
    public String packageName = null;
    public Context context = null;

    public UafAppSdkIntent() {
    }

    /**
     * Sets only the context and leaves packageName as it was.
     */
    public void init(Context context) {
        this.context = context;
    }

    public Outcome init(Context context, Handler handler, String packageName) {
        // The field is assigned before the null check, so a null context still replaces the stored
        // one.
        this.context = context;
        if (context == null) {
            return Outcome.FAILURE;
        }
        this.packageName = packageName;
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }

        return Outcome.SUCCESS;
    }


    public static UafAppSdkIntent instance() {
        if (instance == null) {
            instance = new UafAppSdkIntent();
        }
        return instance;
    }

    public final Outcome startUafActivity(Activity activity, Intent intent) throws Exception {
        Outcome ret = Outcome.SUCCESS;
        // nextInt(32767) yields 0 to 32766, so the code falls between 1 and 32767: never zero or
        // negative.
        int requestCode = new Random().nextInt(32767) + 1;
        Logger.i("UafAppSdkIntent", "startUAFClientActivity with requestCode " + requestCode);
        intent.setAction("org.fidoalliance.intent.FIDO_OPERATION");
        // Overwrites any action and type the caller set; Intent.setType also clears the intent's
        // data URI.
        intent.setType("application/fido.uaf_client+json");

        TaskRegistry.refresh();

        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Logger.w("UafAppSdkIntent", "Uaf client activity not found", e);
            // Clearing packageName makes the next processUAFMessage query fail its packageName
            // check and return NOT_INSTALLED until init runs again.
            packageName = null;
            ret = Outcome.NOT_INSTALLED;
        } catch (RuntimeException e) {
            Logger.w("UafAppSdkIntent", "Failed to start uaf client activity", e);
            packageName = null;
            ret = Outcome.NOT_COMPATIBLE;
        }
        return ret;
    }

    /**
     * Returns the launch Outcome, or NOT_INSTALLED when no explicit component is given and the
     * query finds nothing or packageName is null. Reflective failures are rethrown unchecked.
     */
    public Outcome processUAFMessage(Activity activity, Intent intent) {
        try {
            short extraKey = (short) (MersenneTwister.key() ^ 0x167a);
            short extraStride = (short) (MersenneTwister.key() ^ 0x5bd0);
            int[] extraCodes = new int["".length()];
            CharCursor extraCursor = new CharCursor("");
            int i = 0;
            while (extraCursor.hasNext()) {
                int ch = extraCursor.next();
                CodecStep step = CodecStep.of(ch);
                // The parenthesised shift is (i × extraStride) XOR extraKey, subtracted from each
                // character code.
                extraCodes[i] = step.fromCode(step.toCode(ch) - (i * extraStride ^ extraKey));
                i++;
            }
            ComponentName cn = intent.getParcelableExtra(new String(extraCodes, 0, i));
            // An explicit component skips the package query altogether.
            if (cn != null) {
                intent.setComponent(cn);
                return startUafActivity(activity, intent);
            }

            // Reflective lookup of the package manager from the context.
            short classKey = (short) (KeyProviderUd.key() ^ 0xffff8060);
            short classStride = (short) (KeyProviderUd.key() ^ 0xfffffec3);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int j = 0;
            while (classCursor.hasNext()) {
                int ch = classCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Because + binds tighter than ^, the subtracted shift is KEYS[j mod length] XOR
                // (j × classStride + classKey).
                classCodes[j] = step.fromCode(step.toCode(ch) - (ReflectionHelper2.KEYS[j % ReflectionHelper2.KEYS.length] ^ j * classStride + classKey));
                j++;
            }
            Class<?> contextClass = Class.forName(new String(classCodes, 0, j));
            Method getterMethod = contextClass.getMethod(StringDecoder2.unmask("", (short) (KeyProviderZd.key() ^ 0x1af4)), new Class<?>[0]);
            Object getterResult;
            try {
                getterMethod.setAccessible(true);
                // Invoked on the stored context, not on the activity, so init must have set it.
                getterResult = getterMethod.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            PackageManager packageManager = (PackageManager) getterResult;
            Intent clientIntent = new Intent();
            // packageName may be null here; that case is rejected after the query.
            clientIntent.setPackage(packageName);

            if (AppSDKConfig.getInstance(context).get(AppSDKConfig.Key.customClient) == null
                    || AppSDKConfig.getInstance(context).get(AppSDKConfig.Key.customClient).getAsString() == null) {
                short typeKey = (short) (KeyProviderXn2.key() ^ 0x1983);
                int[] typeCodes = new int["".length()];
                CharCursor typeCursor = new CharCursor("");
                int k = 0;
                while (typeCursor.hasNext()) {
                    int ch = typeCursor.next();
                    CodecStep step = CodecStep.of(ch);
                    // Each character code drops by twice the key plus its position.
                    typeCodes[k] = step.fromCode(step.toCode(ch) - (typeKey + typeKey + k));
                    k++;
                }
                clientIntent.setType(new String(typeCodes, 0, k));
            }

            // Reflective query of the package manager with the client intent and flag 64.
            Class<?> packageManagerClass = Class.forName(StringDecoder2.decode("",
                    (short) (MersenneTwister.key() ^ 0x3d2d), (short) (MersenneTwister.key() ^ 0x39a4)));
            Class<?>[] queryTypes = {Class.forName(StringDecoder2.decode("",
                    (short) (SeedGenerator.key() ^ 0xffffcc27))), int.class};
            Object[] queryArguments = {clientIntent, 64};
            short methodKey = (short) (KeyProviderZd.key() ^ 0x7da);
            int[] methodCodes = new int["".length()];
            CharCursor methodCursor = new CharCursor("");
            int m = 0;
            while (methodCursor.hasNext()) {
                int ch = methodCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Each character code drops by three times the key plus its position.
                methodCodes[m] = step.fromCode(step.toCode(ch) - (methodKey + methodKey + methodKey + m));
                m++;
            }
            Method queryMethod = packageManagerClass.getMethod(new String(methodCodes, 0, m), queryTypes);
            Object queryResult;
            try {
                queryMethod.setAccessible(true);
                queryResult = queryMethod.invoke(packageManager, queryArguments);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            List<ResolveInfo> rs = (List<ResolveInfo>) queryResult;

            // Only the first match is used, in the order the query returned; its package and
            // activity name form the explicit target.
            if (!rs.isEmpty() && packageName != null) {
                intent.setComponent(new ComponentName(rs.get(0).activityInfo.applicationInfo.packageName, rs.get(0).activityInfo.name));
                return startUafActivity(activity, intent);
            }
            return Outcome.NOT_INSTALLED;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The erased cast lets any Throwable escape undeclared; callers write throw sneakyThrow(t) so
     * the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
