/*
 * Supplies the system wall-clock time in milliseconds as a callable function.
 */
package app.support

object CurrentTimeClock {
    val instance: () -> Long = System::currentTimeMillis
}
