package com.dorrotro.android.client.appsdk.adaptive;

import java.util.List;

/**
 * Whether a method of the given type (and name, when one is given) may start on its own when the
 * server offers it.
 */
public class MethodBehavior {

    public enum AutoTrigger {
        /** Never starts on its own. */
        NEVER,
        /** Starts on its own even among several offered sequences. */
        ALWAYS,
        /** Starts on its own only when it is the one sequence offered. */
        ONLY_IF_SINGLE
    }

    public final String type;
    public final String name;
    public final AutoTrigger autoTrigger;

    public MethodBehavior(String type, String name, AutoTrigger autoTrigger) {
        this.type = type;
        this.name = name;
        this.autoTrigger = autoTrigger;
    }

    public boolean matches(AdaptiveMethod method) {
        return method != null && type != null && type.equals(method.type)
                && (name == null || name.equals(method.name));
    }

    /** The rule of the first behavior that matches the method; ONLY_IF_SINGLE without one. */
    public static AutoTrigger getAutoTrigger(List behaviors, AdaptiveMethod method) {
        if (behaviors != null) {
            for (Object behavior : behaviors) {
                if (((MethodBehavior) behavior).matches(method)) {
                    return ((MethodBehavior) behavior).autoTrigger;
                }
            }
        }
        return AutoTrigger.ONLY_IF_SINGLE;
    }
}
