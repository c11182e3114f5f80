package lorvolia;

/** What a sign-in step reports to: the screen's {@link AuthViewModel}. */
public interface AuthCallback {
}
