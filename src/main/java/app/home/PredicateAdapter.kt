package app.home

import java.util.function.Predicate

/**
 * Adapter that wraps a Kotlin function returning Boolean as a java.util.function.Predicate.
 *
 * [kind] only tells the call sites apart; every kind invokes the wrapped function.
 */
class PredicateAdapter<T>(
    private val predicate: (T) -> Boolean,
    private val kind: Int
) : Predicate<T> {
    /**
     * Both branches call predicate, so the result never depends on kind.
     */
    override fun test(t: T): Boolean = when (kind) {
        6 -> predicate(t)
        else -> predicate(t)
    }
}
