/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each change to it and exposing it as
 * the function delegate.
 */
package app.devices2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public class FunctionObserver<T>(public val function: (T) -> Unit, public val kind: Int) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any FunctionAdapter observer whose delegate equals the wrapped function, so a
        // new wrapper around the same function matches an existing one.
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
