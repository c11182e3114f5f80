package k8

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import xa.d_2
import xa.f_2

/**
 * The permission helpers' small functions, by kind:
 * 1 - effect attaching the launcher [b] to the multiple-permissions state [a] (detached on dispose);
 * 2 - result callback of the multiple request: the states of [a] are read again, then the handler [b] runs;
 * 3 - effect attaching the launcher [b] to the single permission state [a] (detached on dispose).
 */
class i_2(private val kind: Int, private val a: Any?, private val b: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        1 -> {
            val state = a as d_2
            state.b = b as ActivityResultLauncher<Array<String>>
            (p as DisposableEffectScope).onDispose { state.b = null }
        }
        2 -> {
            val result = p as Map<String, Boolean>
            (a as d_2).updatePermissionsStatus(result)
            (b as (Map<String, Boolean>) -> Unit).invoke(result)
        }
        3 -> {
            val state = a as f_2
            state.b = b as ActivityResultLauncher<String>
            (p as DisposableEffectScope).onDispose { state.b = null }
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
