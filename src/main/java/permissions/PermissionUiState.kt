package permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State

/**
 * The state of a request for several runtime permissions: the permissions asked for, those not
 * granted yet, whether the user refused them, and the launcher that asks the system (set once the
 * screen has registered it).
 */
class PermissionUiState(
    val permissions: List<Permission>,
    val pendingPermissions: State<List<Permission>>,
    val isDenied: State<Boolean>,
    var launcher: ActivityResultLauncher<Array<String>>? = null,
) {
    /** One permission of the request, by its manifest name. */
    class Permission(val permission: String)
}
