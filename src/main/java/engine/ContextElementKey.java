/*
 * An empty CoroutineContext.Key. It overrides neither equals nor hashCode, so each instance is
 * distinct.
 */
package engine;

import kotlin.coroutines.CoroutineContext;

public final class ContextElementKey implements CoroutineContext.Key {
}
