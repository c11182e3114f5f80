/*
 * Keeps one shared, process-wide set whose members are held weakly, so collected objects drop out.
 */
package apiclient;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActiveClients {

    public static final Set activeClients;

    static {
        activeClients = Collections.newSetFromMap(new WeakHashMap<>());
    }
}
