package com.dorrotro.android.client.appsdk.adaptive;

import android.util.Pair;

/**
 * Identifiers for different APIs.
 */
public enum AdaptiveOperation {
    /**
     * Only INIT_ADAPTIVE and VERIFY carry timing and error keys. Every other constant passes null,
     * so readers of timeAndErrorKeys must handle null.
     */
    INIT_ADAPTIVE(true, false, new Pair<>("initAdaptiveTime", "invalidInitAdaptive")),

    /**
     * This is the only constant whose startsFlow is null, so code that unboxes startsFlow must
     * check for null first.
     */
    INIT_VERIFY(null, false, null),

    VERIFY(false, false, new Pair<>("verifyTime", "invalidVerify")),

    CANCEL_VERIFY(false, false, null),

    INIT_ADAPTIVE_REG(true, true, null),

    INIT_SETUP(true, true, null),

    SETUP(false, true, null),

    CANCEL_SETUP(false, true, null),

    LIST_METHODS(true, true, null),

    DELETE_METHODS(true, true, null);

    /**
     * Whether the API starts a process of which the completion requires other APIs'
     * participation.
     */
    public final Boolean startsFlow;

    /**
     * Whether the API belongs to method registration and management rather than verification.
     */
    public final Boolean isRegistration;

    /**
     * Keys for the operation's timing value and its error, if any.
     */
    public final Pair<String, String> timeAndErrorKeys;

    /**
     * The raw Pair is stored unchecked. Its first element is the timing key and its second is the
     * error key.
     */
    AdaptiveOperation(Boolean startsFlow, Boolean isRegistration, Pair timeAndErrorKeys) {
        this.startsFlow = startsFlow;
        this.isRegistration = isRegistration;
        this.timeAndErrorKeys = timeAndErrorKeys;
    }
}
