package library

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.tracing.FirebaseTrace

/**
 * The factory of a named component wrapped in a trace section: creating the instance runs between
 * FirebaseTrace.pushTrace([name]) and popTrace. [kind] is the tag its creator passes.
 */
class LibraryComponent(
    private val kind: Int,
    private val name: String,
    private val component: Component<Any?>,
) : ComponentFactory<Any?> {
    override fun create(container: ComponentContainer): Any? {
        FirebaseTrace.pushTrace(name)
        try {
            return component.factory.create(container)
        } finally {
            FirebaseTrace.popTrace()
        }
    }
}
