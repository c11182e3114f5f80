/*
 * Handles the outcome of rejecting one pending authentication, in the same way as the approve
 * listener. It always refreshes the list first, then posts a pair to the view model's reject
 * result. CANCELED gets a null message. Any other type, SUCCESS included, gets text built from a
 * Context obtained through a reflective no-argument call on the activity. Here both the class name
 * and the method name for that call are built at run time.
 */
package app.pendingauth;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.dorrotro.android.client.appsdk.AppSDK2;
import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.oobsdk.OobReceiver;
import com.dorrotro.android.client.utils.ActivityProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.MersenneTwister;
import app.reflect.RandomSource;
import app.reflect.StringDecoder2;

public final class RejectCompletionListener implements OobReceiver.ICompletionListener {
    public final Activity activity;
    public final PendingAuthRequester session;
    public final PendingAuthsViewModel viewModel;

    public RejectCompletionListener(PendingAuthRequester pendingAuths, FragmentActivity activity, PendingAuthsViewModel viewModel) {
        this.session = pendingAuths;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete(ActivityProxy activityProxy, ResultType resultType, String data, AppSDK2.Operation operation) {
        try {
            // The refresh starts before the result is checked, so the list reloads on any outcome.
            this.session.fetchPendingAuths(this.activity, this.viewModel);
            // The reject request is sent with the cancelPendingAuth option, and CANCELED is the
            // type treated here as the plain outcome.
            if (resultType.equals(ResultType.CANCELED)) {
                this.viewModel.rejectResult.postValue(new Pair(resultType, null));
            } else {
                // Obtain a Context from the activity through a reflective no-argument call
                short classKey = (short) (MersenneTwister.nextInt() ^ 21004);
                int[] classCodePoints = new int[""
                        .length()];
                CharCursor classCursor = new CharCursor("");
                int classLength = 0;
                while (classCursor.hasNext()) {
                    int codePoint = classCursor.next();
                    CodecStep step = CodecStep.of(codePoint);
                    // Each code point is decoded by its CodecStep, reduced by twice classKey plus
                    // its index, and re-encoded.
                    classCodePoints[classLength] = step.encode(step.decode(codePoint) - (classKey + classKey + classLength));
                    classLength++;
                }
                Class<?> targetClass = Class.forName(new String(classCodePoints, 0, classLength));
                short xorKey = (short) (RandomSource.lazyInt() ^ 28326);
                // Both keys come from RandomSource combined with fixed constants.
                short multiplier = (short) (RandomSource.lazyInt() ^ 16389);
                int[] methodCodePoints = new int["".length()];
                CharCursor methodCursor = new CharCursor("");
                int methodLength = 0;
                while (methodCursor.hasNext()) {
                    int codePoint = methodCursor.next();
                    CodecStep step = CodecStep.of(codePoint);
                    int decoded = step.decode(codePoint);
                    // Since + binds tighter than ^, the table entry is XORed with 2*xorKey +
                    // methodLength*multiplier, and decoded is added afterwards. The table index
                    // wraps by the table length, so names longer than the table reuse its entries.
                    methodCodePoints[methodLength] = step.encode((StringDecoder2.keyTable[methodLength % StringDecoder2.keyTable.length] ^ xorKey + xorKey + methodLength * multiplier) + decoded);
                    methodLength++;
                }
                // getMethod finds only a public no-argument method, inherited ones included.
                Method method = targetClass.getMethod(new String(methodCodePoints, 0, methodLength), new Class[0]);
                Object invoke;
                try {
                    method.setAccessible(true);
                    invoke = method.invoke(this.activity, new Object[0]);
                } catch (InvocationTargetException e) {
                    // Unwrapping lets the called method's own exception propagate instead of the
                    // reflection wrapper.
                    throw e.getCause();
                }
                String message = resultType.getMessage((Context) invoke);
                this.viewModel.rejectResult.postValue(new Pair(resultType, message));
            }
        } catch (Throwable throwable) {
            // Any throwable passes on unchanged in type through the erased cast in sneakyThrow;
            // the call always throws, so its return value is never used.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
