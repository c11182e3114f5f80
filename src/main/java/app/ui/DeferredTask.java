/*
 * Packages one deferred action as a Runnable. The kind field picks which of eight branches run
 * takes, and code, target and payload are that branch's arguments, cast there to the types it
 * needs. A branch may deliver a result to a receiver, record one finished input of a combined
 * future, compute permission grant results by reflection for an activity, apply a flag, notify a
 * list of init listeners, dispatch an intent, post a notification, or call into a bottom sheet
 * behavior. Any throwable from a branch leaves run unchanged and unwrapped.
 */
package app.ui;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.activity.PermissionAwareActivity;
import app.dispatch.IntentDispatcher;
import app.flags.FlagSetter;
import app.futures.AddMobileContinuation;
import app.futures.FutureUtils;
import app.holder.FileUriResolver;
import app.init.InitListener;

import app.reflect.CodecStep;
import app.reflect.CharCursor;
import bootstrap.KeySchedule;
import bootstrap.KeySource;
import bootstrap.KeyTable;
import app.reflect.MersenneTwister;
import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.ReflectionHelper2;
import app.reflect.SeedGenerator;
import app.reflect.StringCodec;
import app.reflect.StringDecoder2;
import app.reflect.Util;

import library.TypedDelegate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public final class DeferredTask implements Runnable {

    /**
     * Integer argument of the chosen branch: a result code, a slot index, a request code, a flag
     * value, a listener outcome, a notification id, or the int passed to the bottom sheet call.
     */
    public final int code;
    public final Object payload;
    /**
     * Selects the branch in run; any value outside 0 to 6 falls through to the bottom sheet
     * branch. The field is not final, so it can change after construction.
     */
    public int kind;
    public final Object target;

    /**
     * General constructor. Its parameter order differs from the other four-argument constructor,
     * which keeps the two overloads distinct.
     */
    public DeferredTask(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    /**
     * Intent dispatch task: kind is fixed at 5, the dispatcher is the payload and the intent is
     * the target.
     */
    public DeferredTask(Object payload, Intent target, int code) {
        kind = 5;
        this.payload = payload;
        this.target = target;
        this.code = code;
    }

    public DeferredTask(Object target, Object payload, int code, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    /**
     * Wraps one listener in a one-element list and delegates to the list constructor, so this also
     * makes a kind 4 task with a null target.
     */
    public DeferredTask(InitListener listener, int code) {
        this(singletonTaskList(listener), code, (Throwable) null);
    }

    /**
     * Same as the list constructor, with a null throwable as the target.
     */
    public DeferredTask(ArrayList arrayList, int code) {
        this((List) arrayList, code, (Throwable) null);
    }

    /**
     * Listener task of kind 4. The list is copied into a new ArrayList, so later changes to the
     * caller's list don't reach run.
     */
    public DeferredTask(List list, int code, Throwable target) {
        kind = 4;
        FileUriResolver.checkNotNull(list, "");
        payload = new ArrayList(list);
        this.code = code;
        this.target = target;
    }

    /**
     * Builds a fixed-size one-element list; the listener passes the same not-null check first.
     */
    private static List singletonTaskList(InitListener listener) {
        InitListener[] listeners = new InitListener[1];
        FileUriResolver.checkNotNull(listener, "");
        listeners[0] = listener;
        return Arrays.asList(listeners);
    }

    @Override
    public final void run() {
        // Every branch runs inside this one try, so the final catch can pass any throwable through
        // rethrow.
        try {
            switch (this.kind) {

                // Payload must be a Bundle or null, or the cast fails.
                case 0:

                    ((ResultReceiver) this.target).a(this.code, (Bundle) this.payload);
                    return;

                // Records one finished input of a combined future held by the target task. The
                // payload is that input future and code is its slot in task.values.
                case 1: {

                    AddMobileContinuation task = (AddMobileContinuation) this.target;
                    Future future = (com.google.common.util.concurrent.a_2) this.payload;
                    // Message built by Util.decodeKeyed; it is used later as the failure text for
                    // the remaining-count check.
                    String countMessage = Util.decodeKeyed("", (short) (KeySource.seed() ^ 0xc6d));
                    AtomicInteger remaining = task.remaining;
                    ArrayList values = task.values;
                    Future combined = task.combined;
                    // Done state and allMustSucceed are read up front. When the combined future is
                    // already done or values is null, the else branch only checks allMustSucceed.
                    boolean combinedDone = combined.isDone();
                    boolean allMustSucceed = task.allMustSucceed;
                    if (!combinedDone && values != null) {
                        try {
                            boolean futureDone = future.isDone();
                            // Keys for assembling, one CodecStep per character, the failure
                            // message of the done check below.
                            short first = (short) (MersenneTwister.seed() ^ 0x12a1);
                            short second = (short) (MersenneTwister.seed() ^ 0x41e9);
                            int[] codes = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int count = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CodecStep step = CodecStep.forIndex(ch);
                                codes[count] = step.encode(step.offsetOf(ch) - (first + count) - second);
                                count++;
                            }
                            // The input future must be done before its value is read; the
                            // assembled string is the failure message.
                            FileUriResolver.checkState(new String(codes, 0, count), futureDone);
                            // Stores the input's result at index code. values must already hold at
                            // least code+1 elements, because ArrayList.set never grows the list;
                            // with three inputs, results land in slots 0, 1 and 2.
                            values.set(this.code, FutureUtils.getDone(future));
                        } catch (CancellationException e) {
                            if (allMustSucceed) {
                                task.cancel(false);
                            }
                        } catch (ExecutionException e) {
                            if (allMustSucceed) {
                                // Reports the future's underlying cause rather than the
                                // ExecutionException wrapper.
                                task.callback.onError(e.getCause());
                            }
                        } catch (RuntimeException e) {
                            if (allMustSucceed) {
                                task.callback.onError(e);
                            }
                        } catch (Error e) {
                            // Errors are reported whether or not allMustSucceed holds.
                            task.callback.onError(e);
                        } finally {
                            // Once the last input finished, deliver a copy of the collected values
                            int left = remaining.decrementAndGet();
                            // The count may never go below zero. If remaining started at 3, the
                            // third input to finish gets 0 and triggers delivery; a fourth call
                            // would get -1 and fail this check.
                            FileUriResolver.checkState(countMessage, left >= 0);
                            if (left == 0) {
                                ArrayList current = task.values;
                                if (current != null) {
                                    // Delivers a copy, so later writes to task.values don't show
                                    // up in the delivered list.
                                    task.callback.onResult(new ArrayList<>(current));
                                } else {
                                    // When values is null here, the combined future must already
                                    // be done.
                                    FileUriResolver.checkState((String) null, combined.isDone());
                                }
                            }
                        }
                    } else {
                        // Keys for assembling the failure message of the allMustSucceed check
                        // below.
                        short mask = (short) (KeySchedule.seed() ^ 0x378a);
                        short factor = (short) (KeySchedule.seed() ^ 0x3c51);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.nextChar();
                            CodecStep step = CodecStep.forIndex(ch);
                            codes[count] = step.encode((count * factor ^ mask) + step.offsetOf(ch));
                            count++;
                        }
                        FileUriResolver.checkState(new String(codes, 0, count), allMustSucceed);
                    }
                    return;
                }

                // Builds one grant result per requested permission through reflective calls and
                // passes them to the activity's permission result callback, with code as the
                // request code.
                case 2: {

                    String[] permissions = (String[]) this.payload;
                    // One slot per permission, filled in order by the loop below.
                    int[] grantResults = new int[permissions.length];
                    Activity activity = (Activity) this.target;
                    // Loads a class by a decoded name and invokes its no-argument method on the
                    // activity; the result is then cast to PackageManager.
                    Class<?> ownerClass = Class.forName(ReflectionHelper2.decodeShifted("",
                            (short) (KeyTable.seed() ^ 0xffffe3eb)));
                    Class[] noTypes = new Class[0];
                    Object[] noArgs = new Object[0];
                    Method managerGetter = ownerClass.getMethod(
                            StringDecoder2.decodeSimple("", (short) (KeySchedule.seed() ^ 0x701)), noTypes);
                    Object managerResult;
                    try {
                        managerGetter.setAccessible(true);
                        managerResult = managerGetter.invoke(activity, noArgs);
                    } catch (InvocationTargetException e) {
                        // Throws the invoked method's own exception instead of the reflection
                        // wrapper; rethrow lets checked ones through.
                        throw e.getCause();
                    }
                    PackageManager manager = (PackageManager) managerResult;
                    // Second reflective lookup: a no-argument method on the activity whose String
                    // result is passed along with each permission.
                    Class<?> nameOwnerClass = Class.forName(ReflectionHelper2.decodeWithKey("",
                            (short) (KeyTable.seed() ^ 0xffffbf64), (short) (KeyTable.seed() ^ 0xffffd753)));
                    Class[] nameTypes = new Class[0];
                    Object[] nameArgs = new Object[0];
                    // Assembles the method name for this lookup one code point at a time from the
                    // keyed sequence.
                    short nameKey = (short) (KeySource.seed() ^ 0x2c9d);
                    int[] nameCodes = new int["".length()];
                    CharCursor nameCursor = new CharCursor("");
                    int nameLength = 0;
                    while (nameCursor.hasNext()) {
                        int ch = nameCursor.nextChar();
                        CodecStep step = CodecStep.forIndex(ch);
                        nameCodes[nameLength] = step.encode(nameKey + nameKey + nameKey + nameLength + step.offsetOf(ch));
                        nameLength++;
                    }
                    Method nameGetter = nameOwnerClass.getMethod(new String(nameCodes, 0, nameLength), nameTypes);
                    Object nameResult;
                    try {
                        nameGetter.setAccessible(true);
                        nameResult = nameGetter.invoke(activity, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    String ownerName = (String) nameResult;
                    int length = permissions.length;
                    // On every iteration, the class, both parameter types and the two-parameter
                    // method are resolved again by name, then called on the manager with the
                    // permission and the owner name.
                    for (int i = 0; i < length; i++) {
                        String permission = permissions[i];
                        Class<?> managerClass = Class.forName(StringDecoder2.decodeIndexed("",
                                (short) (PcgRandom.seed() ^ 0x2c33)));
                        Class[] resultTypes = new Class[2];
                        short typeKey = (short) (KeySource.seed() ^ 0x7c0);
                        short typeOffset = (short) (KeySource.seed() ^ 0x808);
                        int[] typeCodes = new int["".length()];
                        CharCursor typeCursor = new CharCursor("");
                        int typeLength = 0;
                        while (typeCursor.hasNext()) {
                            int ch = typeCursor.nextChar();
                            CodecStep step = CodecStep.forIndex(ch);
                            typeCodes[typeLength] = step.encode(typeKey + typeLength + step.offsetOf(ch) - typeOffset);
                            typeLength++;
                        }
                        // First parameter type comes from the locally assembled name, the second
                        // from StringCodec.
                        resultTypes[0] = Class.forName(new String(typeCodes, 0, typeLength));
                        resultTypes[1] = Class.forName(StringCodec.decodeStringAlt("",
                                (short) (RandomSource.seed() ^ 0xd80)));
                        Object[] resultArgs = {permission, ownerName};
                        Method resultMethod = managerClass.getMethod(
                                Util.decodeWithSeed("", (short) (SeedGenerator.seed() ^ 0xffffc5d6)), resultTypes);
                        Object result;
                        try {
                            resultMethod.setAccessible(true);
                            result = resultMethod.invoke(manager, resultArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        // The result is unboxed to int, so a null result or one that is not an
                        // Integer fails here.
                        grantResults[i] = (Integer) result;
                    }
                    ((PermissionAwareActivity) activity).onRequestPermissionsResult(this.code, permissions, grantResults);
                    return;
                }

                // Applies code through the flag setter held in the delegate's value; a null value
                // skips the call.
                case 3:
                    FlagSetter flags = (FlagSetter) ((TypedDelegate) this.payload).value;
                    if (flags != null) {
                        flags.apply(this.code);
                    }
                    break;
                // Code 1 calls onInitialized on every listener, and any other code calls onFailed
                // on every listener, in list order. The list is the copy made by the constructor.
                case 4:
                    List listeners = (List) this.payload;
                    int size = listeners.size();
                    if (this.code == 1) {
                        for (int i = 0; i < size; ++i) {
                            ((InitListener) listeners.get(i)).onInitialized();
                        }
                        break;
                    }

                    for (int i = 0; i < size; ++i) {
                        ((InitListener) listeners.get(i)).onFailed();
                    }
                    break;
                // Passes code and the target intent to the dispatcher held in the payload.
                case 5:
                    IntentDispatcher dispatcher = (IntentDispatcher) this.payload;
                    dispatcher.dispatch(this.code, (Intent) this.target);
                    break;
                // Posts the payload notification under id code through the service's field e;
                // posting again with the same id replaces the earlier notification.
                case 6:
                    android.app.NotificationManager notificationManager = ((SystemForegroundService) this.target).e;
                    notificationManager.notify(this.code, (Notification) this.payload);
                    break;

                // Every other kind calls the behavior's M with the payload view, code and false.
                default:
                    BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
                    View view = (View) this.payload;
                    behavior.M(view, this.code, false);
            }
        } catch (Throwable thrown) {
            // The throw marks the end of run for the compiler; rethrow itself never returns
            // normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred type is unchecked, so checked exceptions leave run without a
        // throws clause; the object thrown is the original throwable.
        throw (T) thrown;
    }
}
