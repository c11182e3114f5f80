/*
 * Builds a table from each Lifecycle.Event ordinal to case numbers 1 to 6, for switch statements
 * on lifecycle events.
 */
package app.map;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array has one slot per event value; any event that is not assigned below keeps 0.
        int[] iArr = new int[Lifecycle.Event.values().length];
        iArr[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        iArr[Lifecycle.Event.ON_START.ordinal()] = 2;
        iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        iArr[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        iArr[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
