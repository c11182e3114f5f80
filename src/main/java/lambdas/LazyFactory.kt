package lambdas

import app.config2.CrspManager
import kotlinx.serialization.json.JsonNull

/**
 * A group of small factories, chosen by [index]: 11 is the outage monitor's default reset
 * listener (it does nothing until one is set), 13 the logger of the connectivity helper, 20 the
 * serializer of the JSON null value.
 */
class LazyFactory(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        11 -> Unit
        13 -> CrspManager.createLogger("ConnectivityHelper")
        20 -> JsonNull.serializer()
        else -> throw IllegalStateException("LazyFactory case $index is not known")
    }
}
