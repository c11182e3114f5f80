package app.equipment.ui

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Invokes [block]. Cases 0..14 return its result as a [ViewModelStoreOwner]; any other
 * case returns it as a list, or an empty list when the peer could not be verified.
 */
class SwitchedSupplier(
    private val caseId: Int,
    private val block: () -> Any?
) : () -> Any? {

    fun provideValue(): ViewModelStoreOwner = block() as ViewModelStoreOwner

    /**
     * Only SSLPeerUnverifiedException is caught. Any other exception from block, or a result of
     * the wrong type, reaches the caller.
     */
    override fun invoke(): Any? = when (caseId) {
        in 0..14 -> {
            provideValue()
        }
        else -> {
            try {
                block() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }
        }
    }
}
