package io;

/**
 * Entry point of an activity's component: the keys of the view models it can build.
 */
public interface ModuleEntryPoint {
    java.util.Map flagDefaults();
}
