/*
 * Immutable value posted to AuthViewModel.uiState. reportFailure builds one with no methods and an
 * error message.
 */
package lorvolia;

import com.dorrotro.android.client.appsdk.adaptive.MethodUIFactory;

import java.util.List;

public final class AuthUiState {
    public final MethodUIFactory.Operation operation;
    public final List methods;
    public final String message;

    public AuthUiState(List methods, MethodUIFactory.Operation operation, String message) {
        this.methods = methods;
        this.operation = operation;
        this.message = message;
    }
}
