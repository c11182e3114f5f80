/*
 * Implements the communication client on top of activities. sendRequest needs the ActivityProxy to
 * hold an activity. It points the request intent at IntentHelperActivity and hands the proxy's
 * startActivityForResult return straight to the caller's response. getServiceModuleList gathers
 * apps matching a query through AppFinder, trimming them to preloaded ones when configured. It
 * then skips packages equal to a value read reflectively from the context. It keeps each remaining
 * package once a second reflective call on the context completes without
 * PackageManager.NameNotFoundException.
 */
package com.dorrotro.android.client.appsdk.commlib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dorrotro.android.client.commlib.ICommunicationClient;
import com.dorrotro.android.client.commlib.ICommunicationClientResponse;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.AppSDKConfig;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.uaf.AppFinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeyTable;
import bootstrap.MaskKey;
import bootstrap.OffsetKey;
import bootstrap.PepperKey;
import bootstrap.SaltKey;
import bootstrap.SeedKey;
import bootstrap.ShiftKey;
import bootstrap.StepKey;
import app.reflect.StringCodec;
import bootstrap.StringDecoder;
import bootstrap.TextDecoder;

public class UafIntentCommClient implements ICommunicationClient {

    public final Context context;
    public final ActivityProxy activityProxy;

    public UafIntentCommClient(Context context, ActivityProxy activityProxy) {
        this.context = context;
        this.activityProxy = activityProxy;
    }

    @Override
    public void postRequest(String clientID, String requestPostFix, Object data) {
    }

    @Override
    public void waitForResponse(long requestHandle) {
    }

    @Override
    public long sendRequest(String clientID, String requestPostFix, Object data, ICommunicationClientResponse response) {
        // With no activity held, this throws IllegalArgumentException with an empty message.
        if (activityProxy.hasActivity()) {
            // data must be an Intent, or the cast throws ClassCastException.
            Intent i = (Intent)data;
            activityProxy.setIntentClass(i, IntentHelperActivity.class);
            response.onResponse(null, this.activityProxy.startActivityForResult(i, null));
            // Every request returns handle 0, because the response is delivered before this
            // returns.
            return 0L;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    @Override
    public void removeRequest(long l) {

    }

    @Override
    public String[] getServiceModuleList(String uild_name) {
        try {
            // Each string here is rebuilt char by char: CodecStep.of picks a step, toOffset maps
            // the char to an offset, a key-derived amount is applied and fromOffset maps back.
            // Each loop stops when its cursor runs out.
            short messageShift = (short) (ShiftKey.value() ^ 0x4ff8);
            short messageStep = (short) (ShiftKey.value() ^ 0x6087);
            // Sized by the source string; the String built afterwards uses only the messageLength
            // slots filled.
            int[] messageChars = new int["".length()];
            CharCursor messageCursor = new CharCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int ch = messageCursor.next();
                CodecStep step = CodecStep.of(ch);
                int offset = step.toOffset(ch);
                // Since + binds tighter than ^, the key entry is XORed with 2*messageShift +
                // index*messageStep; at index 2 that is 2*shift + 2*step, added to the offset. The
                // index wraps modulo the table length.
                messageChars[messageLength] = step.fromOffset((KeyTable.keys[messageLength % KeyTable.keys.length] ^ messageShift + messageShift + messageLength * messageStep) + offset);
                messageLength++;
            }
            String message = new String(messageChars, 0, messageLength);

            short tagKey = (short) (OffsetKey.value() ^ 0xffffcbe9);
            int[] tagChars = new int["".length()];
            CharCursor tagCursor = new CharCursor("");
            int tagLength = 0;
            while (tagCursor.hasNext()) {
                int ch = tagCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Adds three times tagKey plus the index to the offset; at index 0 that is just
                // 3*tagKey.
                tagChars[tagLength] = step.fromOffset(tagKey + tagKey + tagKey + tagLength + step.toOffset(ch));
                tagLength++;
            }
            String tag = new String(tagChars, 0, tagLength);

            Logger.i(tag, message);

            short queryKey = (short) (StepKey.value() ^ 0x7be0);
            int[] queryChars = new int["".length()];
            CharCursor queryCursor = new CharCursor("");
            int queryLength = 0;
            while (queryCursor.hasNext()) {
                int ch = queryCursor.next();
                CodecStep step = CodecStep.of(ch);
                // The reverse direction: subtracts three times queryKey plus the index from the
                // offset.
                queryChars[queryLength] = step.fromOffset(step.toOffset(ch) - (queryKey + queryKey + queryKey + queryLength));
                queryLength++;
            }
            String finderQuery = new String(queryChars, 0, queryLength);

            AppFinder finder = new AppFinder(this.context, finderQuery);
            List<ResolveInfo> listApps = finder.getIntentApps();
            // removeUserApps receives the found list and its return is ignored, so any trimming
            // has to happen inside that list.
            if (AppSDKConfig.getInstance(this.context).get(AppSDKConfig.Key.usePreloadedOnly).getAsBoolean()) {
                finder.removeUserApps(listApps);
            }

            List<String> apps = new ArrayList();

            for (ResolveInfo resolveInfo : listApps) {
                String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
                // Both the class and method lookups are repeated for every resolved app; the
                // invoked result is compared with the app's package name.
                Class<?> reflectedClass = Class.forName(StringCodec.decodeShifted("",
                        (short) (SeedKey.value() ^ 0x6b7b), (short) (SeedKey.value() ^ 0x34c4)));
                Method reflectedMethod = reflectedClass.getMethod(StringDecoder.decode("",
                        (short) (SaltKey.value() ^ 0x690b)), new Class[0]);
                Object result;
                try {
                    reflectedMethod.setAccessible(true);
                    // InvocationTargetException is unwrapped so the caller sees the method's own
                    // exception, which the outer catch rethrows unchecked.
                    result = reflectedMethod.invoke(this.context, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                // Packages equal to the reflected value are skipped without logging.
                if (!packageName.equals((String) result)) {
                    short prefixKey = (short) (MaskKey.value() ^ 0xefe);
                    int[] prefixChars = new int["".length()];
                    CharCursor prefixCursor = new CharCursor("");
                    int prefixLength = 0;
                    while (prefixCursor.hasNext()) {
                        int ch = prefixCursor.next();
                        CodecStep step = CodecStep.of(ch);
                        // Subtracts prefixKey XOR index, so the amount changes with each position
                        // rather than growing steadily.
                        prefixChars[prefixLength] = step.fromOffset(step.toOffset(ch) - (prefixKey ^ prefixLength));
                        prefixLength++;
                    }
                    String logPrefix = new String(prefixChars, 0, prefixLength);
                    try {
                        Logger.i(tag, logPrefix + resolveInfo.activityInfo.applicationInfo.packageName);

                        String checkClassName = TextDecoder.decode("",
                                (short) (PepperKey.value() ^ 0xffffa30c));
                        Class<?> checkClass = Class.forName(checkClassName);

                        short checkKey = (short) (PepperKey.value() ^ 0xffffb3b4);
                        short checkStep = (short) (PepperKey.value() ^ 0xffffb5c4);
                        int[] checkChars = new int["".length()];
                        CharCursor checkCursor = new CharCursor("");
                        int checkLength = 0;
                        while (checkCursor.hasNext()) {
                            int ch = checkCursor.next();
                            CodecStep step = CodecStep.of(ch);
                            // Subtracts checkKey plus the index, then checkStep, from each offset.
                            checkChars[checkLength] = step.fromOffset(step.toOffset(ch) - (checkKey + checkLength) - checkStep);
                            checkLength++;
                        }
                        String checkMethodName = new String(checkChars, 0, checkLength);

                        Method checkMethod = checkClass.getMethod(checkMethodName, new Class[0]);
                        try {
                            checkMethod.setAccessible(true);
                            // The return value is ignored; what matters is whether the call
                            // throws, since only a clean return reaches apps.add.
                            checkMethod.invoke(this.context, new Object[0]);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }

                        apps.add(resolveInfo.activityInfo.applicationInfo.packageName);
                    } catch (PackageManager.NameNotFoundException e) {
                        Logger.e(tag, StringCodec.decodeMasked("",
                                (short) (ShiftKey.value() ^ 0x6764), (short) (ShiftKey.value() ^ 0x76f7)), e);
                    }
                }
            }

            // Keeps AppFinder's order; an empty result gives a zero-length array.
            return (String[])apps.toArray(new String[0]);
        } catch (Throwable undeclared) {
            // Checked exceptions such as ClassNotFoundException leave unchecked, since the
            // interface method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
