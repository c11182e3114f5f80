/*
 * Routes incoming intents either to one shared DeleteConfirmListener or to a background call, and
 * returns a Task2 for the outcome. handleIntent first replaces one string extra with its
 * Base64-decoded bytes under another key. It then reads an integer from the context's
 * ApplicationInfo through reflection. When that integer is at least 26 and the 0x10000000 intent
 * flag is clear, it calls dispatch directly; otherwise it runs a call on its own executor and
 * chains IntentResult, which may fall back to dispatch. The static lock guards creation of the
 * shared listener.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.Log;


import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import bootstrap.KeyProvider;
import app.reflect.RandomSource;
import app.reflect.ReflectionHelper3;
import app.reflect.SeedGenerator;
import app.reflect.StringDecoder2;
import app.reflect.Util;
import callback.CallbackAdapter;
import app.dispatch.TaskDispatcher;
import app.exception.Task2;
import exec.SimpleExecutor;
import com.google.android.gms.tasks.Tasks;

public final class IntentDispatcher {
    /**
     * Created with code 8, and used both to run the background call and to run the IntentResult
     * continuation in handleIntent.
     */
    public final SimpleExecutor executor;
    public final Context context;
    /**
     * Guards lazy creation of instance, so that concurrent dispatch calls end up sharing one
     * listener.
     */
    public static final Object lock = new Object();
    /**
     * Created on the first dispatch with that call's context and reused afterwards, even when
     * later calls pass another context.
     */
    public static DeleteConfirmListener instance;

    public IntentDispatcher(Context context) {
        this.context = context;
        this.executor = new SimpleExecutor(8);
    }

    /**
     * With flag false, the intent is sent and the send's result is mapped through
     * CallbackAdapter(11) on a new executor. With flag true, the caller gets a task already
     * completed with -1 rather than the send's outcome. When SetupStateContinuation reports
     * support, DialogOptions.handle is acquired for DialogOptions.timeout and TaskDispatcher(20)
     * is attached to the send's task.
     */
    public static Task2 dispatch(Context context, Intent intent, boolean flag) {
        DeleteConfirmListener listener2;
        Task2 task;
        if (Log.isLoggable("", 3)) {
            Log.d("", "");
        }
        synchronized (lock) {
            if (instance == null) {
                instance = new DeleteConfirmListener(context);
            }
            listener2 = instance;
        }
        if (!flag) {
            task = listener2.sendIntent(intent).continueWith(new SimpleExecutor(10), new CallbackAdapter(11));
        } else {
            if (SetupStateContinuation.getInstance().isSupported(context)) {
                synchronized (DialogOptions.lock) {
                    DialogOptions.init(context);
                    // The extra is read before it is set to true, so the handle is acquired only
                    // on an intent's first pass; a resent intent already carries true and skips
                    // the acquire.
                    boolean flag2 = intent.getBooleanExtra("", false);
                    intent.putExtra("", true);
                    if (!flag2) {
                        DialogOptions.handle.acquire(DialogOptions.timeout);
                    }
                    Task2 listener = listener2.sendIntent(intent);
                    TaskDispatcher task4 = new TaskDispatcher(20, intent);
                    listener.addListener(task4);
                }
            } else {
                listener2.sendIntent(intent);
            }
            task = Tasks.forResult(-1);
        }
        return task;
    }

    public final Task2 handleIntent(Intent intent) {
        try {
            // Extra keys and reflection targets are decoded at runtime.
            short handlerC = (short) (SeedGenerator.getSeedInt() ^ 0xfffffc6b);
            int[] buffer = new int["".length()];
            CharCursor decoded = new CharCursor("");
            int i = 0;
            while (decoded.hasNext()) {
                int position = decoded.nextChar();
                CodecStep stage = CodecStep.forIndex(position);
                buffer[i] = stage.encode(stage.offsetOf(position) - (handlerC + handlerC + handlerC + i));
                i++;
            }
            String key1 = new String(buffer, 0, i);
            String value2 = intent.getStringExtra(key1);
            boolean requestedFlag = false;
            // When the extra is present, its Base64 text is decoded into bytes and stored under a
            // second rebuilt key. The original string extra is then removed, so later handlers see
            // only the byte form.
            if (value2 != null) {
                short handlerD = (short) (SeedGenerator.getSeedInt() ^ 0xfffffa42);
                short handlerE = (short) (SeedGenerator.getSeedInt() ^ 0xffff89c2);
                int[] chars2 = new int["".length()];
                CharCursor cursor2 = new CharCursor("");
                int k = 0;
                while (cursor2.hasNext()) {
                    int nextCodePt = cursor2.nextChar();
                    CodecStep enc = CodecStep.forIndex(nextCodePt);
                    chars2[k] = enc.encode(handlerD + k + enc.offsetOf(nextCodePt) - handlerE);
                    k++;
                }
                intent.putExtra(new String(chars2, 0, k), Base64.decode(value2, 0));
                intent.removeExtra(key1);
            }
            Context context = this.context;
            short signatureKey = (short) (SeedGenerator.getSeedInt() ^ 0xffff8440);
            int[] chars3 = new int["".length()];
            CharCursor cursor3 = new CharCursor("");
            int j = 0;
            while (cursor3.hasNext()) {
                int nextPos = cursor3.nextChar();
                CodecStep stage2 = CodecStep.forIndex(nextPos);
                chars3[j] = stage2.encode((signatureKey ^ j) + stage2.offsetOf(nextPos));
                j++;
            }
            // The class named by the rebuilt string is looked up, and its public no-argument
            // method is invoked on the context; the result is cast to ApplicationInfo.
            Class<?> valueB = Class.forName(new String(chars3, 0, j));
            Class[] paramTypes = new Class[0];
            Object[] callArgs = new Object[0];
            Method method = valueB.getMethod(Util.decodeText("",
                    (short) (KeyProvider.getKey() ^ 0x5646)), paramTypes);
            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke(context, callArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so that callers see the invoked method's own
                // exception.
                throw e.getCause();
            }
            ApplicationInfo info = (ApplicationInfo) result;
            short fieldKey = (short) (RandomSource.lazyInt() ^ 0x4cce);
            int[] fieldChars = new int["".length()];
            CharCursor nameCursor = new CharCursor("");
            int s = 0;
            while (nameCursor.hasNext()) {
                int fixedId = nameCursor.nextChar();
                CodecStep stage3 = CodecStep.forIndex(fixedId);
                // This key also mixes in StringDecoder2.table, cycled by position modulo the
                // table's length.
                fieldChars[s] = stage3.encode(stage3.offsetOf(fixedId)
                        - (StringDecoder2.table[s % StringDecoder2.table.length] ^ fieldKey + s));
                s++;
            }
            String className2 = new String(fieldChars, 0, s);
            String fieldName = ReflectionHelper3.decode("", (short) (RandomSource.lazyInt() ^ 0x4de2),
                    (short) (RandomSource.lazyInt() ^ 0x35d6));
            Object fieldVal = null;
            try {
                Class<?> valueA = Class.forName(className2);
                Field field;
                if (1 != 0) {
                    // getField is the branch always taken here; it finds public fields, including
                    // inherited ones.
                    field = valueA.getField(fieldName);
                } else {
                    field = valueA.getDeclaredField(fieldName);
                }
                field.setAccessible(true);
                fieldVal = field.get(info);
            } catch (Throwable ignored) {}
            // The field value is unboxed as an Integer, and 26 is the threshold that, together
            // with the flag check below, chooses the direct dispatch path.
            boolean atLeast26 = ((Integer) fieldVal).intValue() >= 26;
            // Bit 0x10000000 of the intent flags sets requestedFlag, which forces the background
            // path and is passed on as the flag for any later dispatch.
            if ((intent.getFlags() & 0x10000000) != 0) {
                requestedFlag = true;
            }
            Task2 task;
            // Example: a value of 30 with the bit clear dispatches directly with flag false, while
            // a value of 30 with the bit set, or a value of 25, goes through the executor.
            if (atLeast26 && !requestedFlag) {
                task = dispatch(context, intent, requestedFlag);
            } else {
                // The background path runs f_2(2, context, intent) on executor; the chained
                // IntentResult then re-dispatches only when that call's result is 402.
                com.airbnb.lottie.f_2 cmd7 = new com.airbnb.lottie.f_2(2, context, intent);
                SimpleExecutor executor = this.executor;
                task = Tasks.call(executor, cmd7).onSuccessTask(executor, new IntentResult(context, intent, requestedFlag));
            }
            return task;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from reflective calls without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(...), so the compiler
        // treats the catch block as ending there.
        throw (T) thrown;
    }
}
