package widget

/** A panel that can be closed by its close button. */
interface ClosablePanel {
    fun close()
}
