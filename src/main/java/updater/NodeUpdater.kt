@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package updater

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

/** Sets a value on the layout node being composed (the Updater of hand-lowered Layout calls). */
object NodeUpdater {
    @JvmStatic
    fun <T> set(composer: Composer, value: T, block: Function2<ComposeUiNode, T, Unit>) {
        Updater<ComposeUiNode>(composer).set(value, block)
    }
}
