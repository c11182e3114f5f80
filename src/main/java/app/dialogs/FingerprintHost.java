package app.dialogs;

/**
 * The screen a {@link FingerprintAuthenticator} reports its result to.
 */
public interface FingerprintHost {
}
