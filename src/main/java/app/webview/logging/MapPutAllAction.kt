/*
 * Copies the captured map into any map it is invoked on; both kind branches do the same putAll.
 */
package app.webview.logging

class MapPutAllAction(
    values : Map<*, *>,
    kind: Int
): (MutableMap<Any?, Any?>) -> Unit {
    override fun invoke(p1: MutableMap<Any?, Any?>) {when(kind){1-> p1.putAll(values)
        else-> p1.putAll(values)}
    }
    private val kind = kind
    private val values = values
}
