package script

/**
 * The variables of a script scope. A child scope sees its parent's variables; [declared] marks
 * the names declared in this scope.
 */
class ScriptScope(private val parent: ScriptScope?) {
    constructor() : this(null)

    private val values = HashMap<String, Any?>()

    @JvmField
    val declared: MutableMap<String, Boolean> = HashMap()

    fun createChild(): ScriptScope = ScriptScope(this)

    /** Sets [name] to [value] in the scope that holds it, or in this one when none does. */
    fun assign(name: String, value: Any?) {
        var scope: ScriptScope? = this
        while (scope != null) {
            if (scope.values.containsKey(name)) {
                scope.values[name] = value
                return
            }
            scope = scope.parent
        }
        values[name] = value
    }

    /** The value of [name], from this scope or the nearest parent that holds it. */
    fun get(name: String): Any? = if (values.containsKey(name)) values[name] else parent?.get(name)

    fun has(name: String): Boolean = values.containsKey(name) || parent?.has(name) == true
}
