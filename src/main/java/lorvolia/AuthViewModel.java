/*
 * Holds the authentication UI's observable state and is the AuthCallback that
 * AuthSession.reportFailure casts back to. failureResult receives result-type and message pairs,
 * and uiState receives AuthUiState values.
 */
package lorvolia;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AuthViewModel extends ViewModel implements AuthCallback {
    public final MutableLiveData uiState = new MutableLiveData();
    public final MutableLiveData signInResult = new MutableLiveData();
    public final MutableLiveData progress = new MutableLiveData();
    public final MutableLiveData failureResult = new MutableLiveData();
    public final MutableLiveData cancelEvent = new MutableLiveData();
    public final MutableLiveData finishEvent = new MutableLiveData();
    public AuthSession session = null;
    /**
     * Set when a failure result is posted for a specific method list.
     */
    public final AtomicBoolean resultDelivered = new AtomicBoolean();
    public Boolean dismissed = null;
    public boolean started = false;

    public AuthViewModel() {
        new MutableLiveData();
    }
}
