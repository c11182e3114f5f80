package widget

/** A view with one action, run when it is clicked; null when it has none. */
interface ActionView {
    val onAction: (() -> Unit)?
}
