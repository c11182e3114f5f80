/*
 * A coroutine scope that can be closed and reports its capabilities as an untyped Set.
 */
package engine;

import java.io.Closeable;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public interface Engine extends CoroutineScope, Closeable {
   Set getCapabilities();
}
