/*
 * Names a phase. Because kind is 1, toString gives, for example, Phase('boot').
 */
package app.phase

class Phase(val name: String) {
    val kind: Int = 1

    override fun toString(): String {
        return when (kind) {
            1 -> "Phase('$name')"
            else -> super.toString()
        }
    }
}
