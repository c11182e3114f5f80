package com.dorrotro.android.client.utils;

/**
 * How an operation of the client (an ASM request, a UI step, a call into another app) ended.
 * {@link #getCalErrorCode()} is the status code an authenticator reports for it: the FIDO UAF
 * ASM status codes (0 OK, 1 error, 2 access denied, 3 user cancelled, 4 cannot render the
 * transaction content, 9 key disappeared permanently, 0x0b authenticator disconnected, 0x0e user
 * not responsive, 0x0f insufficient resources, 0x10 user lockout, 0x11 user not enrolled); an
 * outcome without its own code reports the generic error.
 */
public enum Outcome {
    SUCCESS(0x00),
    FAILURE(0x01),
    ACCESS_DENIED(0x02),
    CANCELED(0x03),
    SYSTEM_CANCELED(0x03),
    INVALID_TRANSACTION_CONTENT(0x04),
    KEY_DISAPPEARED_PERMANENTLY(0x09),
    AUTHENTICATOR_UNAVAILABLE(0x0b),
    USER_NOT_RESPONSIVE(0x0e),
    TIMEOUT(0x0e),
    INSUFFICIENT_AUTHENTICATOR_RESOURCES(0x0f),
    USER_LOCKOUT(0x10),
    USER_NOT_ENROLLED(0x11),
    NO_MATCH(0x01),
    FALLBACK(0x01),
    NOT_INSTALLED(0x01),
    NOT_COMPATIBLE(0x01),
    APP_NOT_FOUND(0x01),
    WAIT_USER_ACTION(0x01),
    INSECURE_TRANSPORT(0x01),
    PROTOCOL_ERROR(0x01),
    ALREADY_INITIALIZED(0x01),
    CMD_NOT_SUPPORTED(0x01),
    PARAMS_INVALID(0x01);

    private final int calErrorCode;

    Outcome(int calErrorCode) {
        this.calErrorCode = calErrorCode;
    }

    /** The authenticator status code reported for this outcome. */
    public int getCalErrorCode() {
        return calErrorCode;
    }
}
