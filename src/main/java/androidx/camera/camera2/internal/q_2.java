package androidx.camera.camera2.internal;

import com.dorrotro.android.client.utils.ActivityProxy;

import java.util.List;

import lorvolia.AuthSession;
import lorvolia.AuthViewModel;
import app.http.SuggestRegistrationController;
import app.http.SuggestViewModel;

/**
 * Runnables of several callers that share this class; the kind picks the work. Kind 8 hands the
 * methods the user picked to the sign-in step of the session (its failure to the step's fail).
 * Kinds whose work is not written here throw.
 */
public final class q_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public q_2(int kind, Object a, Object b, Object c, Object d) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 8: {
                AuthSession session = (AuthSession) a;
                ActivityProxy proxy = (ActivityProxy) b;
                AuthViewModel viewModel = (AuthViewModel) c;
                List methods = (List) d;
                try {
                    session.step = session.step.startWithMethods(proxy, viewModel, methods);
                } catch (RuntimeException e) {
                    session.step = session.step.fail(proxy, viewModel, methods, e);
                }
                return;
            }
            case 11: {
                // the suggested method group the user picked goes to the controller
                ((SuggestRegistrationController) a).processMethodList((ActivityProxy) b, (SuggestViewModel) c, (List) d);
                return;
            }
            default:
                throw new IllegalStateException("No work written for kind " + kind);
        }
    }
}
