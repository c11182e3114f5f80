/*
 * Gives a name to a concurrent map from integer keys to copy-on-write lists of Long lifecycle
 * listeners, with no added behavior.
 */
package com.lanvotro.instrument.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LongListenerMap extends ConcurrentHashMap<Integer, CopyOnWriteArrayList<LifecycleListener<Long>>> {

}
