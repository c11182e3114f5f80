package app.screenshot

/** An action taken at a given position in the order of screenshot steps. */
interface PositionalAction {
    val position: Int
}
