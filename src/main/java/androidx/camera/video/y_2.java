package androidx.camera.video;

import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.HashMap;

import lorvolia.AuthSession;
import lorvolia.AuthViewModel;

/**
 * Runnables of several callers that share this class; the kind (last argument) picks the work.
 * Kind 2 hands the user name typed, with the sign-in options, to the sign-in step of the session
 * (its failure to the step's fail). Kinds whose work is not written here throw.
 */
public final class y_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int kind;

    public y_2(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 2: {
                AuthSession session = (AuthSession) a;
                ActivityProxy proxy = (ActivityProxy) b;
                AuthViewModel viewModel = (AuthViewModel) c;
                try {
                    session.step = session.step.startWithUsername(viewModel, proxy, (String) d, (HashMap<String, String>) e);
                } catch (RuntimeException exception) {
                    session.step = session.step.fail(proxy, viewModel, null, exception);
                }
                return;
            }
            default:
                throw new IllegalStateException("No work written for kind " + kind);
        }
    }
}
