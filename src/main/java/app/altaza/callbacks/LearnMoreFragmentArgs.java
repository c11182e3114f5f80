/*
 * Carries the single isFromSettings navigation argument. fromBundle reads it from a Bundle, and
 * equals, hashCode and toString all work from that one flag.
 */
package app.altaza.callbacks;

import android.os.Bundle;

import app.dashboard.util.CommonUtils;

import kotlin.jvm.JvmStatic;

public final class LearnMoreFragmentArgs implements androidx.navigation.NavArgs {

    public final boolean isFromSettings;

    public LearnMoreFragmentArgs(boolean isFromSettings) {

        this.isFromSettings = isFromSettings;
    }


    /**
     * bundle.getBoolean runs only when containsBundleKey returns true, and a new args object is
     * built on every call.
     */
    @JvmStatic
    public static final LearnMoreFragmentArgs fromBundle(Bundle bundle) {
        // A missing argument falls back to false.
        boolean isFromSettings = CommonUtils.containsBundleKey(bundle, "bundle", LearnMoreFragmentArgs.class, "isFromSettings")
                ? bundle.getBoolean("isFromSettings") : false;
        return new LearnMoreFragmentArgs(isFromSettings);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LearnMoreFragmentArgs)) {
            return false;
        } else {
            LearnMoreFragmentArgs args = (LearnMoreFragmentArgs)other;
            // Equality rests only on the flag, so any two instances with the same value are equal.
            return this.isFromSettings == args.isFromSettings;
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals: Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isFromSettings);
    }

    @Override
    public String toString() {
        return CommonUtils.appendAndBuild(new StringBuilder("LearnMoreFragmentArgs(isFromSettings="), this.isFromSettings, ")");
    }
}
