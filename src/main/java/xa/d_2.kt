package xa

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/**
 * The state of several permissions asked for together: [c] the ones not granted, [d] whether all
 * are granted, and the launcher [b] that asks for all of them while the screen holds one.
 */
class d_2(states: List<*>) {
    val a: List<f_2> = states.map { it as f_2 }

    var b: ActivityResultLauncher<Array<String>>? = null

    val c: State<List<f_2>> = derivedStateOf { a.filter { !it.granted } }

    val d: State<Boolean> = derivedStateOf { a.all { it.granted } }

    val shouldShowRationale: Boolean
        get() = a.any { it.shouldShowRationale }

    /** Asks for every permission; fails when no launcher is attached (outside the screen). */
    fun launchMultiplePermissionRequest() {
        (b ?: throw IllegalStateException("ActivityResultLauncher cannot be null")).launch(a.map { it.a }.toTypedArray())
    }

    /** Reads the status of each permission named in a request's result again. */
    fun updatePermissionsStatus(result: Map<String, Boolean>) {
        for (permission in result.keys) {
            a.firstOrNull { it.a == permission }?.refresh()
        }
    }
}
