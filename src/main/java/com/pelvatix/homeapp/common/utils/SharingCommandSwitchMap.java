/*
 * Maps each coroutine flow SharingCommand to a case number by ordinal, filled once at class load:
 * START 1, STOP 2, STOP_AND_RESET_REPLAY_CACHE 3. A constant absent at run time is caught and
 * leaves 0.
 */
package com.pelvatix.homeapp.common.utils;

import kotlinx.coroutines.flow.SharingCommand;

public abstract class SharingCommandSwitchMap {
    public static final int[] $SwitchMap$kotlinx$coroutines$flow$SharingCommand;

    static {
        int[] commands = new int[SharingCommand.values().length];
        try {
            commands[SharingCommand.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            commands[SharingCommand.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            commands[SharingCommand.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlinx$coroutines$flow$SharingCommand = commands;
    }
}
