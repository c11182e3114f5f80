package components

import app.support2.ComponentContainer

/** Makes one component from the components of [ComponentContainer]. */
interface ComponentFactory {
    fun create(container: ComponentContainer): Any
}
