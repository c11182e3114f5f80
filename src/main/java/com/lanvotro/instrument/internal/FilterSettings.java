/*
 * Keeps a flag and a set of names, and pushes both into the static state of
 * EnableDevicesContinuation. Each setter marks the settings enabled and pushes at once. apply
 * pushes again, but only after a setter has run at least once.
 */
package com.lanvotro.instrument.internal;

import java.util.HashSet;
import java.util.Set;

public final class FilterSettings {
    public boolean enabled = false;
    public boolean flag = false;
    public final Set<String> names = new HashSet<>();

    public final void apply() {
        if (enabled) {
            EnableDevicesContinuation.flag = flag;
            EnableDevicesContinuation.setNames(names);
        }
    }

    public final void setNames(Set<String> newNames) {
        names.clear();
        names.addAll(newNames);
        enabled = true;
        EnableDevicesContinuation.flag = flag;
        EnableDevicesContinuation.setNames(names);
    }

    public final void setFlag(boolean newFlag) {
        flag = newFlag;
        enabled = true;
        EnableDevicesContinuation.flag = flag;
        EnableDevicesContinuation.setNames(names);
    }
}
