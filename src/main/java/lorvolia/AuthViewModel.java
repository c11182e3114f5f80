package lorvolia;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kept across configuration changes. reportFailure sets resultDelivered when it posts a failure,
 * and sets dismissed to FALSE when it posts an error state.
 */
public final class AuthViewModel extends ViewModel implements AuthCallback {
    public final j0_2 uiState = new j0_2();
    public final j0_2 signInResult = new j0_2();
    public final j0_2 progress = new j0_2();
    public final j0_2 failureResult = new j0_2();
    public final j0_2 cancelEvent = new j0_2();
    public final j0_2 finishEvent = new j0_2();
    public AuthSession session = null;
    public final AtomicBoolean resultDelivered = new AtomicBoolean();
    public Boolean dismissed = null;
    public boolean started = false;

    public AuthViewModel() {
        new j0_2();
    }
}
