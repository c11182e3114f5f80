/*
 * Builds two ordinal-indexed arrays once at class load. OFFLINE, ONLINE and PAUSED get 1, 2 and 3.
 * StartSession and ExtendSession get 1 and 2. Any other constant of either enum keeps the default
 * 0.
 */
package app.home2;

import app.home2.HomeViewModel.TelviLiaRequestType;
import com.pelvatix.homeapp.common.network.RouterProcessingStates;

// Ordinal lookup tables for switches over RouterProcessingStates and TelviLiaRequestType.
public abstract class RouterStateSwitchMap {
    public static final int[] $SwitchMap$com$verizon$homeapp$common$network$RouterProcessingStates;
    public static final int[] $SwitchMap$com$verizon$homeapp$app$dashboard$viewmodel$HomeViewModel$TelviLiaRequestType;

    static {
        int[] stateMapping = new int[RouterProcessingStates.values().length];
        // Each entry is guarded so that a constant absent at run time leaves its slot at 0 instead
        // of stopping initialisation.
        try {
            stateMapping[RouterProcessingStates.OFFLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[RouterProcessingStates.ONLINE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[RouterProcessingStates.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$common$network$RouterProcessingStates = stateMapping;
        // This second array is sized by TelviLiaRequestType.values().length, so its length is
        // independent of the router-state table.
        int[] requestMapping = new int[TelviLiaRequestType.values().length];
        try {
            requestMapping[TelviLiaRequestType.StartSession.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestMapping[TelviLiaRequestType.ExtendSession.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$app$dashboard$viewmodel$HomeViewModel$TelviLiaRequestType = requestMapping;
    }
}
