/*
 * Runs as an ActivityProxy command against a live activity: it either launches an Intent or builds
 * one for a class. The proxy gets null or the new Intent through onResult.
 */
package com.dorrotro.android.client.utils;

import android.app.Activity;
import android.content.Intent;

import app.reflect.TaskRegistry;

public final class StartActivityCommand implements ActivityProxy.IActivityCommand {
    public final int kind;
    public final ActivityProxy proxy;
    /**
     * Holds an Intent when kind is 0 and a Class otherwise; the wrong type fails its cast with
     * ClassCastException.
     */
    public final Object arg;

    public StartActivityCommand(ActivityProxy proxy, Object arg, int kind) {
        this.kind = kind;
        this.proxy = proxy;
        this.arg = arg;
    }

    // Kind 0 starts the given intent; any other kind hands back an intent for the given class.
    @Override
    public final void executeInActivity(Activity activity) {
        try {
            switch (kind) {
                case 0:
                    TaskRegistry.refresh();
                    activity.startActivity((Intent) arg);
                    proxy.onResult(null);
                    return;
                default:
                    proxy.onResult(new Intent(activity, (Class) arg));
                    return;
            }
        } catch (Throwable undeclared) {
            // A failure before onResult, such as a bad cast or a failed start, skips the callback
            // and propagates unchecked.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so checked throwables pass through; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
