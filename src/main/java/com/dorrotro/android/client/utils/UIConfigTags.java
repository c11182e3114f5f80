/*
 * Each constant is a path of level names for JsonWrapper.searchDown. That method walks down child
 * levels by these names from the root and then looks a text up from the level it reached toward
 * the root.
 */
package com.dorrotro.android.client.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The level paths of the UI configuration ({@link JsonWrapper}) that each screen reads its texts
 * from: the global level is the root, every view has its own level below it.
 */
public final class UIConfigTags {
    /**
     * An empty path keeps searchDown at the root, so only the global maps are consulted.
     */
    public static final List<String> GLOBAL_LEVEL = Collections.emptyList();

    /**
     * Every view path holds one name, so lookup starts at the root's direct child of that name; if
     * the configuration lacks it, searchDown stays at the root and global values are used.
     */
    public static final List<String> LEVELS_ADAPTIVE_VIEW = level("adaptive_view");
    public static final List<String> LEVELS_CONFIRM_OTP_VIEW = level("confirm_otp_view");
    public static final List<String> LEVELS_FIDO_VIEW = level("fido_view");
    public static final List<String> LEVELS_FINGERPRINT_VIEW = level("fingerprint_view");
    public static final List<String> LEVELS_INPUT_OTP_VIEW = level("input_otp_view");
    public static final List<String> LEVELS_MANAGE_REG_VIEW = level("manage_reg_view");
    public static final List<String> LEVELS_METHODS_VIEW = level("methods_view");
    public static final List<String> LEVELS_OTP_VIEW = level("otp_view");
    public static final List<String> LEVELS_PENDING_AUTHS_VIEW = level("pending_auths_view");
    public static final List<String> LEVELS_PROVIDE_OTP_VIEW = level("provide_otp_view");
    public static final List<String> LEVELS_SIGN_IN_VIEW = level("sign_in_view");
    public static final List<String> LEVELS_SIGN_UP_METHOD_VIEW = level("sign_up_method_view");
    public static final List<String> LEVELS_SIGN_UP_VIEW = level("sign_up_view");
    public static final List<String> LEVELS_SUGGEST_REG_VIEW = level("suggest_reg_view");
    public static final List<String> LEVELS_TRANS_CONFIRMATION_VIEW = level("trans_confirmation_view");

    private UIConfigTags() {
    }

    /**
     * level("otp_view") gives the one-element list ["otp_view"]; wrapping it unmodifiable stops
     * callers from changing these shared constants.
     */
    private static List<String> level(String name) {
        return Collections.unmodifiableList(Arrays.asList(name));
    }
}
