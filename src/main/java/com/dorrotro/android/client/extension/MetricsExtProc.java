/*
 * Decides in start whether a metrics report should be attached and, if so, adds the Tabulator
 * report as JSON to the extension list in finish. The sendMetrics mode for the current operation
 * type decides: always and silently attach it, requested attaches it only if the list already held
 * a metrics entry, and never skips it. reportPending carries that decision from start to finish
 * and is cleared once used.
 */
package com.dorrotro.android.client.extension;

import android.content.Context;

import com.google.gson.Gson;
import com.dorrotro.android.client.metrics.Tabulator;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.AppSDKConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import stringcodec.CharDecoder;
import stringcodec.HashSource;
import app.reflect.SeedGenerator;
import stringcodec.TextDecoder;

public class MetricsExtProc implements IExtensionProcessor {
    public final Context context;
    public boolean reportPending;

    /**
     * The stored context is not the argument itself: a class and a no-argument method are looked
     * up by name at run time, the method is invoked on the argument, and its result is cast to
     * Context.
     */
    public MetricsExtProc(Context context) {
        try {
            Class<?> targetClass = Class.forName(TextDecoder.decode("",
                    (short) (HashSource.value() ^ 0x55ff), (short) (HashSource.value() ^ 0x6933)));
            Method method = targetClass.getMethod(CharDecoder.decode("",
                    (short) (SeedGenerator.value() ^ 0xffffd2a4), (short) (SeedGenerator.value() ^ 0xffffac0a)), new Class[0]);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the caller sees the invoked method's own
                // exception.
                throw e.getCause();
            }
            this.context = (Context) result;
        } catch (Throwable undeclared) {
            // Any failure, checked or not, propagates unchanged out of the constructor.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void finish(IExtensionList extensionList, HashMap<ExtProcParamKey, String> para) {
        // Unless a preceding start set the flag, finish adds nothing.
        if (!reportPending) {
            return;
        }

        // Serializes the shared Tabulator report with Gson and adds it under the same ID that
        // start checked.
        extensionList.addExtension(ExtensionManager.METRICS_EXT_ID,
                new Gson().toJson(Tabulator.getInstance().getReport(context)), false);
        reportPending = false;
    }

    @Override
    public void start(IExtensionList extensionList, HashMap<ExtProcParamKey, String> para, ActivityProxy activityProxy) {
        // Reset first so that a decision from an earlier request never carries over when the mode
        // is never or the entry is absent.
        reportPending = false;
        final boolean signalProvided = extensionList.getExtension(ExtensionManager.METRICS_EXT_ID) != null;
        final String extOpType = para.get(IExtensionProcessor.ExtProcParamKey.EXT_OP_TYPE);

        switch (ExtensionConfigHelper.getConfigExtensionMode(
                context, AppSDKConfig.Key.sendMetrics.name(), extOpType)) {
            case never:
                break;
            case silently:
            case always:
                reportPending = true;
                break;
            case requested:
                if (signalProvided) reportPending = true;
                break;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original Throwable is thrown as is; the
        // return type only lets callers write throw rethrow(e) and is never actually returned.
        throw (T) thrown;
    }
}
