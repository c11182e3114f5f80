/*
 * Carries the navigation arguments for the device search screen: a single boolean read from a
 * Bundle, with equals, hashCode and toString all based on that flag.
 */
package app.devices2;

import android.os.Bundle;

import kotlin.jvm.JvmStatic;

import app.dashboard.util.CommonUtils;

public final class DevicesSearchFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean sonPageNavigation;

    public DevicesSearchFragmentArgs(boolean sonPageNavigation) {
        this.sonPageNavigation = sonPageNavigation;
    }

    @JvmStatic
    public static final DevicesSearchFragmentArgs fromBundle(Bundle bundle) {
        // When containsBundleKey reports the key as absent, the flag defaults to false instead of
        // being read with getBoolean.
        boolean sonPageNavigation = CommonUtils.containsBundleKey(bundle, "bundle", DevicesSearchFragmentArgs.class, "sonPageNavigation") ? bundle.getBoolean("sonPageNavigation") : false;
        return new DevicesSearchFragmentArgs(sonPageNavigation);
    }

    @Override
    public final String toString() {
        return CommonUtils.appendAndClose(new StringBuilder("DevicesSearchFragmentArgs(sonPageNavigation="), this.sonPageNavigation, ")");
    }

    @Override

    public final int hashCode() {
        return Boolean.hashCode(this.sonPageNavigation);
    }

    @Override

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal when both are the same instance, or when the other is a
            // DevicesSearchFragmentArgs with the same flag; null fails the instanceof test and
            // returns false.
            if (!(obj instanceof DevicesSearchFragmentArgs) || this.sonPageNavigation != ((DevicesSearchFragmentArgs) obj).sonPageNavigation) {
                return false;
            }
        }
        return true;
    }
}
