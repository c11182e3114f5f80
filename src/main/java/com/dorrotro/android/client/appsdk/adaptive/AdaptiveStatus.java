package com.dorrotro.android.client.appsdk.adaptive;

/**
 * The state of an adaptive authentication after a server round trip. Each status also has the
 * numeric error code a failed method reports it with.
 */
public enum AdaptiveStatus {
    SUCCESS(0),
    INCOMPLETE(1),
    USER_CANCELED(2),
    MAX_ATTEMPTS_REACHED(3);

    public final int code;

    AdaptiveStatus(int code) {
        this.code = code;
    }

    /** The status with this numeric code; an unknown code counts as a failed method. */
    public static AdaptiveStatus fromErrorCode(int code) {
        for (AdaptiveStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return MAX_ATTEMPTS_REACHED;
    }

    /** The status with this name; an unknown name counts as a failed method. */
    public static AdaptiveStatus fromErrorCode(String code) {
        for (AdaptiveStatus status : values()) {
            if (status.name().equalsIgnoreCase(code)) {
                return status;
            }
        }
        return MAX_ATTEMPTS_REACHED;
    }
}
