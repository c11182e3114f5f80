/*
 * Maps the SDK's Outcome values and a set of client-only results to string resources, and picks
 * the user-facing error text for each result. Entries built from an Outcome translate SDK results
 * through fromOutcome; entries with a null Outcome are set by other code for server, network and
 * session errors. getAuthErrorMessage and getRegErrorMessage override the text for a few cases and
 * fall back to getErrorMessage for the rest. getMessage instead reads the entry's own message
 * resource through a Resources object it gets by reflection from the given Context.
 */
package com.dorrotro.android.client.appsdk;

import android.content.Context;
import android.content.res.Resources;

import com.dorrotro.android.client.utils.Outcome;
import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reflect.CharCursor;
import app.reflect.CodecStep;
import app.reflect.KeyProviderUd;
import app.reflect.SeedGenerator;

public enum ResultType {
    /**
     * Several entries share R.string.nnl_result_type_failure, so getMessage returns the same text
     * for all of them.
     */
    SUCCESS (Outcome.SUCCESS, R.string.nnl_result_type_success),
    FAILURE(Outcome.FAILURE, R.string.nnl_result_type_failure),
    CANCELED(Outcome.CANCELED, R.string.nnl_result_type_canceled),
    NO_MATCH(Outcome.NO_MATCH, R.string.nnl_result_type_no_match),
    NOT_INSTALLED(Outcome.NOT_INSTALLED, R.string.nnl_result_type_not_installed),
    NOT_COMPATIBLE(Outcome.NOT_COMPATIBLE, R.string.nnl_result_type_failure),
    APP_NOT_FOUND(Outcome.APP_NOT_FOUND, R.string.nnl_result_type_failure),
    /**
     * Shares its Outcome with INVALID_TRANSACTION_CONTENT; fromOutcome scans in declaration order,
     * so INVALID_TRANSACTION_CONTENT is never the result for that Outcome.
     */
    TRANSACTION_ERROR(Outcome.INVALID_TRANSACTION_CONTENT, R.string.nnl_result_type_failure),
    WAIT_USER_ACTION(Outcome.WAIT_USER_ACTION, R.string.nnl_result_type_failure),
    INSECURE_TRANSPORT(Outcome.INSECURE_TRANSPORT, R.string.nnl_result_type_failure),
    PROTOCOL_ERROR(Outcome.PROTOCOL_ERROR, R.string.nnl_result_type_failure),
    ALREADY_INITIALIZED(Outcome.ALREADY_INITIALIZED, R.string.nnl_result_type_failure),
    KEY_DISAPPEARED_PERMANENTLY(Outcome.KEY_DISAPPEARED_PERMANENTLY, R.string.nnl_result_type_key_disappeared_permanently),
    AUTHENTICATOR_ACCESS_DENIED(Outcome.ACCESS_DENIED, R.string.nnl_result_type_failure),
    INVALID_TRANSACTION_CONTENT(Outcome.INVALID_TRANSACTION_CONTENT, R.string.nnl_result_type_failure),
    USER_NOT_RESPONSIVE(Outcome.USER_NOT_RESPONSIVE, R.string.nnl_result_type_failure),
    INSUFFICIENT_AUTHENTICATOR_RESOURCES(Outcome.INSUFFICIENT_AUTHENTICATOR_RESOURCES, R.string.nnl_result_type_failure),
    USER_LOCKOUT(Outcome.USER_LOCKOUT, R.string.nnl_result_type_user_lockout),
    USER_NOT_ENROLLED(Outcome.USER_NOT_ENROLLED, R.string.nnl_result_type_not_enrolled),
    AUTHENTICATOR_UNAVAILABLE(Outcome.AUTHENTICATOR_UNAVAILABLE, R.string.nnl_result_type_authenticator_unavailable),

    /**
     * From here, entries with a null Outcome cannot come from a real Outcome; fromOutcome(null)
     * returns INVALID_QR, the first entry with a null Outcome.
     */
    INVALID_QR(null, R.string.nnl_result_type_invalid_qr),
    SERVER_ERROR(null, R.string.nnl_result_type_server_error),
    CONNECTION_ERROR(null, R.string.nnl_result_type_connection_error),
    SERVER_USER_NOT_FOUND(null, R.string.nnl_result_type_server_user_not_found),
    SERVER_REG_NOT_FOUND(null, R.string.nnl_result_type_server_reg_not_found),
    SERVER_UVI_NOT_MATCH(null, R.string.nnl_result_type_server_uvi_not_match),
    FALLBACK(Outcome.FALLBACK, R.string.nnl_result_type_fallback),
    BAD_SESSION(null, R.string.nnl_result_type_bad_session),
    SYSTEM_CANCELED(Outcome.SYSTEM_CANCELED, R.string.nnl_result_type_system_canceled),
    ATTESTATION_NOT_PRIVATE(null, R.string.nnl_result_type_attestation_not_private),
    CONSTRAINT_ERROR(null, R.string.nnl_result_type_constraint_err),
    INVALID_STATE(null, R.string.nnl_result_type_invalid_state),
    ENCODING_ERROR(null, R.string.nnl_result_type_encoding_error),
    INVALID_SERVER_RESPONSE(null, R.string.nnl_result_type_invalid_server_response),
    SERVER_VERIFICATION_ERROR(null, R.string.nnl_result_type_policy_verification_failed),
    ;

    /**
     * String resource id read by getMessage; the error-message methods use their own resource ids
     * instead.
     */
    public final int mMessageResourceId;
    /**
     * Null for entries that have no SDK Outcome.
     */
    public final Outcome mOutcome;

    private ResultType(Outcome outcome, int messageResourceId) {
        mOutcome = outcome;
        mMessageResourceId = messageResourceId;
    }

    /**
     * Linear scan by identity over all entries. The first match wins, so duplicate Outcomes
     * resolve to the earlier entry.
     */
    public static ResultType fromOutcome(Outcome outcome) {
        ResultType[] values = values();
        for (ResultType resultType : values) {
            if (resultType.getOutcome() == outcome) {
                return resultType;
            }
        }

        // Reached for any Outcome that no entry names, so callers never get null back.
        return FAILURE;
    }

    /**
     * Text for authentication failures. NO_MATCH and SERVER_REG_NOT_FOUND share one message; every
     * other entry uses getErrorMessage.
     */
    public String getAuthErrorMessage(Context context) {
        switch (this) {
            case NO_MATCH:
            case SERVER_REG_NOT_FOUND:
                return UiConfig.getText(context, UIConfigTags.GLOBAL_LEVEL, "error_auth_no_match", R.string.nnl_result_auth_no_match);
            case SERVER_USER_NOT_FOUND:
                return UiConfig.getText(context, UIConfigTags.GLOBAL_LEVEL, "error_bad_credentials", R.string.nnl_result_bad_credentials);
            case KEY_DISAPPEARED_PERMANENTLY:
                return UiConfig.getText(context, UIConfigTags.GLOBAL_LEVEL, "error_key_disappeared_permanently", R.string.nnl_result_key_disappeared_permanently);

            default:
                return getErrorMessage(context);
        }
    }

    /**
     * Each call passes UiConfig.getText a global-level config key together with a string resource
     * id.
     */
    public String getErrorMessage(Context context) {
        switch (this) {
            case CANCELED:
            case SYSTEM_CANCELED:
            case FALLBACK:
            case SUCCESS:
                // No error text for results that are not errors or were ended by the user or
                // system; callers must handle null.
                return null;
            case USER_LOCKOUT:
                return UiConfig.getText(context, UIConfigTags.GLOBAL_LEVEL, "error_wrong_attempts", R.string.nnl_result_wrong_attempts);
            case BAD_SESSION:
                return UiConfig.getText(context, UIConfigTags.GLOBAL_LEVEL, "error_session_expired", R.string.nnl_result_session_expired);
            case CONNECTION_ERROR:
                return UiConfig.getText(context, UIConfigTags.GLOBAL_LEVEL, "error_connection", R.string.nnl_result_connection);
            case USER_NOT_ENROLLED:
                return UiConfig.getText(context, UIConfigTags.GLOBAL_LEVEL, "error_not_enrolled", R.string.nnl_result_not_enrolled);
            case AUTHENTICATOR_UNAVAILABLE:
                return UiConfig.getText(context, UIConfigTags.GLOBAL_LEVEL, "error_authenticator_unavailable", R.string.nnl_result_authenticator_unavailable);
            case SERVER_VERIFICATION_ERROR:
                return UiConfig.getText(context, UIConfigTags.GLOBAL_LEVEL, "error_policy_verification_failed", R.string.nnl_result_type_policy_verification_failed);
            default:
                // Every other entry, including FAILURE and all server errors not listed above,
                // shares the default error text.
                return UiConfig.getText(context, UIConfigTags.GLOBAL_LEVEL, "error_default", R.string.nnl_result_default);
        }
    }

    /**
     * Builds a class name and a method name from runtime keys, calls that no-argument method on
     * the context, and reads mMessageResourceId from the returned Resources.
     */
    public String getMessage(Context context) {
        try {
            // Class and method names are decoded at runtime and looked up by reflection.
            short classKey = (short) (KeyProviderUd.getKey() ^ 0xffff9d07);
            short classOffset = (short) (KeyProviderUd.getKey() ^ 0xffffd9eb);
            int[] classNameCodes = new int["".length()];
            CharCursor classNameCursor = new CharCursor("");
            int classNameLength = 0;
            while (classNameCursor.hasNext()) {
                int ch = classNameCursor.next();
                CodecStep step = CodecStep.of(ch);
                // Each output code comes from the key, the character's index and the input code,
                // minus the offset; CodecStep converts between characters and codes.
                classNameCodes[classNameLength] = step.fromCode(classKey + classNameLength + step.toCode(ch) - classOffset);
                classNameLength++;
            }
            // Class.forName throws ClassNotFoundException if the decoded name does not resolve;
            // the outer catch rethrows it.
            Class<?> targetClass = Class.forName(new String(classNameCodes, 0, classNameLength));

            short methodKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffc0eb);
            int[] methodNameCodes = new int["".length()];
            CharCursor methodNameCursor = new CharCursor("");
            int methodNameLength = 0;
            while (methodNameCursor.hasNext()) {
                int ch = methodNameCursor.next();
                CodecStep step = CodecStep.of(ch);
                // The method name uses a different per-character rule: the key XOR the index,
                // added to the input code.
                methodNameCodes[methodNameLength] = step.fromCode((methodKey ^ methodNameLength) + step.toCode(ch));
                methodNameLength++;
            }
            Method method = targetClass.getMethod(new String(methodNameCodes, 0, methodNameLength), new Class[0]);
            Object resources;
            try {
                method.setAccessible(true);
                // The method is called on the passed Context with no arguments, and its result is
                // cast to Resources below.
                resources = method.invoke(context, new Object[0]);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the invoked method's own
                // exception.
                throw e.getCause();
            }
            // A missing resource id raises Resources.NotFoundException, which also reaches the
            // caller unwrapped.
            return ((Resources) resources).getString(mMessageResourceId);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public Outcome getOutcome() {
        return mOutcome;
    }

    /**
     * Text for registration failures. Only NO_MATCH gets its own message; everything else uses
     * getErrorMessage.
     */
    public String getRegErrorMessage(Context context) {
        switch (this) {
            case NO_MATCH:
                return UiConfig.getText(context, UIConfigTags.GLOBAL_LEVEL, "error_reg_no_match", R.string.nnl_result_reg_no_match);
            default:
                return getErrorMessage(context);
        }
    }

}
