/*
 * Runs inside the OOB handler activity to report one result and close that activity. For push and
 * QR messages it shows a toast with a fixed message for a successful OOB_REG or a NO_MATCH
 * OOB_AUTH, and otherwise the result type's own message. For app links it skips the toast on
 * SUCCESS or CANCELED. It then finishes the activity and signals the proxy. Any throwable, checked
 * or not, is rethrown unwrapped through sneakyThrow, since executeInActivity cannot declare
 * checked exceptions.
 */
package com.dorrotro.android.client.oobsdk;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.BootstrapUtils;
import app.reflect.CodecUtil;
import bootstrap.MaskProvider;
import app.reflect.SeedGenerator;

/**
 * Command that shows the operation result and closes the OOB handler activity.
 */
public final class OobResultCommand implements ActivityProxy.IActivityCommand {
    /**
     * The completion listener whose handlerActivity is the activity to report on and close.
     */
    public final OOBHandlerActivity.OOBCompletionListener owner;
    public final ResultType resultType;
    public final AppSDK2.Operation operation;
    public final ActivityProxy proxy;

    public OobResultCommand(OOBHandlerActivity.OOBCompletionListener owner, ResultType resultType, AppSDK2.Operation operation, ActivityProxy proxy) {
        this.owner = owner;
        this.resultType = resultType;
        this.operation = operation;
        this.proxy = proxy;
    }

    @Override
    public final void executeInActivity(Activity activity) {
        try {
            OOBHandlerActivity oobHandlerActivity = owner.handlerActivity;
            // A null result type skips any toast, but the activity is still finished and the proxy
            // notified.
            if (resultType != null) {
                String msg = null;
                boolean showToast = true;
                // App-link results other than SUCCESS and CANCELED still show a toast, using the
                // result type's own message because msg stays null on this branch.
                if (OobReceiver.MessageType.OOB_APPLINK.equals(oobHandlerActivity.messageType)) {
                    if (resultType == ResultType.SUCCESS || resultType == ResultType.CANCELED)
                        showToast = false;
                } else {
                    if (resultType == ResultType.SUCCESS && operation == AppSDK2.Operation.OOB_REG) {
                        msg = CodecUtil.decode("", (short) (SeedGenerator.key() ^ 0x3713));
                    } else if (resultType == ResultType.NO_MATCH && operation == AppSDK2.Operation.OOB_AUTH) {
                        msg = BootstrapUtils.decode("", (short) (SeedGenerator.key() ^ 0x24a9));
                    }
                }
                if (showToast) {
                    if (msg == null) {
                        msg = resultType.getMessage(oobHandlerActivity);
                    }
                    // obtain the context for the toast through reflection
                    Class<?> activityClass = Class.forName(CodecUtil.decodeWithKeys("",
                            (short) (MaskProvider.key() ^ 0x15a7), (short) (MaskProvider.key() ^ 0x2eea)));
                    // A no-argument method invoked on the handler activity; its result is cast to
                    // the Context the toast is made with.
                    Method method = activityClass.getMethod(CodecUtil.unscramble("", (short) (MaskProvider.key() ^ 0x7705)));
                    Object obj;
                    try {
                        method.setAccessible(true);
                        obj = method.invoke(oobHandlerActivity);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    Toast.makeText((Context) obj, msg, Toast.LENGTH_SHORT).show();
                }
            }
            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity, while finish closes only this one.
            if (OobReceiver.MessageType.OOB_APPLINK.equals(oobHandlerActivity.messageType))
                oobHandlerActivity.finishAffinity();
            else
                oobHandlerActivity.finish();
            // Called only after the activity is finished; an exception earlier in the block skips
            // it.
            proxy.onResult(null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler demands no throws
        // clause while the original throwable propagates as it is.
        throw (T) thrown;
    }
}
