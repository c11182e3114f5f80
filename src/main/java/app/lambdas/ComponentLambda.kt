package app.lambdas

import app.binding.SettingsNotificationBinding

/**
 * A callback run on a screen's view binding; [kind] picks the screen, [component] is the screen.
 * 22: the notification settings screen, when push notifications were switched off while no text
 * number is active: the push switch goes back on, so notifications still reach the user.
 */
class ComponentLambda(private val kind: Int, private val component: Any?) : (Any?) -> Unit {
    override fun invoke(binding: Any?) {
        when (kind) {
            22 -> (binding as SettingsNotificationBinding).pushNotificationCheckbox.isChecked = true
            else -> Unit
        }
    }
}
