/*
 * Returns the owner activity's default ViewModel creation extras on each call; both kind branches
 * return the same value, so kind never changes the result.
 */
package app.common

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val owner: ComponentActivity,
    private val kind: Int
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = when (kind) {
        in 0..6 -> creationExtras()
        else -> creationExtras()
    }

    private fun creationExtras(): CreationExtras = with(owner) { defaultViewModelCreationExtras }
}
