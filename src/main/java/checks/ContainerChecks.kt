package checks

import com.google.firebase.components.ComponentContainer

/** Checks on the component container that a factory is given. */
object ContainerChecks {
    /** Throws a [NullPointerException] when no container is given. */
    @JvmStatic
    fun verify(container: ComponentContainer?) {
        if (container == null) throw NullPointerException("container")
    }
}
