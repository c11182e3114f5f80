/*
 * Handles the outcome of approving one pending authentication. It always starts a fresh fetch of
 * the pending list first, then posts a pair of the result type and an optional message to the view
 * model's approve result. On SUCCESS the message is null. For any other result, a Context is taken
 * from the stored activity through a reflective no-argument call and used to turn the result type
 * into text. PendingAuthsObserver shows that text as a toast whenever it is not null.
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
import bootstrap.KeyProvider;
import app.reflect.RandomSource;
import app.reflect.StringDecoder2;

public final class ApproveCompletionListener implements OobReceiver.ICompletionListener {
    public final Activity activity;
    public final PendingAuthRequester session;
    public final PendingAuthsViewModel viewModel;

    public ApproveCompletionListener(PendingAuthRequester pendingAuths, FragmentActivity activity, PendingAuthsViewModel viewModel) {
        this.session = pendingAuths;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete(ActivityProxy activityProxy, ResultType resultType, String data, AppSDK2.Operation operation) {
        try {
            // The refresh starts before the result is examined, so the list reloads whether the
            // approval succeeded or not.
            this.session.fetchPendingAuths(this.activity, this.viewModel);
            if (resultType.equals(ResultType.SUCCESS)) {
                this.viewModel.approveResult.postValue(new Pair(resultType, null));
            } else {
                // Obtain a Context from the activity through a reflective no-argument call
                Class<?> targetClass = Class.forName(StringDecoder2.decodeIndexed("", (short) (KeyProvider.key() ^ 10467)));
                // Both keys come from RandomSource combined with fixed constants. They must match
                // what the stored text was built with, or the lookup below fails.
                short xorKey = (short) (RandomSource.lazyInt() ^ 27664);
                short offset = (short) (RandomSource.lazyInt() ^ 19831);
                int[] codePoints = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CodecStep step = CodecStep.of(codePoint);
                    // Each code point is decoded by its own CodecStep and shifted by xorKey plus
                    // its index minus offset. The result is re-encoded and written in place, so
                    // length ends as the count of produced code points.
                    codePoints[length] = step.encode(xorKey + length + step.decode(codePoint) - offset);
                    length++;
                }
                // getMethod with an empty parameter list finds only a public no-argument method,
                // inherited ones included.
                Method method = targetClass.getMethod(new String(codePoints, 0, length), new Class[0]);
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
                this.viewModel.approveResult.postValue(new Pair(resultType, message));
            }
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike leave onComplete as they are, because the
            // generic cast in sneakyThrow is erased. The returned value is never used, since the
            // call always throws.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
