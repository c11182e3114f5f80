/*
 * Handles config callbacks for two owners chosen by _id. With 0, the owner is a FooterBinding,
 * which is marked ready and then handles the error, while updates are ignored. Any other id treats
 * the owner as a DashboardActivity. Errors are logged, and on an update the config is fetched
 * again, with success routed to a DashboardActionHandler built with 3 and failure to a
 * SelfInstallResultListener.
 */
package app.callbacks

import app.config.ConfigError
import app.config.ConfigListener
import app.config.ConfigManager
import app.config.ConfigUpdate
import app.common.CompletionCallback
import app.common.DashboardActionHandler
import app.common.SelfInstallResultListener
import app.exception.ExecutorHolder
import com.pelvatix.homeapp.app.dashboard.DashboardActivity

class ConfigUpdateListener(
    @JvmField val _id: Int,
    @JvmField val _enabled: Any
) : ConfigListener {
    override fun onConfigError(error: ConfigError) {
        when (_id) {
            0 -> {
                val binding = _enabled as FooterBinding

                // ready is written while holding the binding's monitor, so other code
                // synchronizing on the same binding sees it. The write completes before
                // handleConfigError runs.
                synchronized(binding) {
                    binding.ready = true
                }
                (_enabled as FooterBinding).handleConfigError(error)
            }
            else -> {
                val activity = _enabled as DashboardActivity
                activity.logger.error("Config update listener onError $error")
            }
        }
    }

    override fun onConfigUpdate(update: ConfigUpdate) {
        when (_id) {
            0 -> {}
            else -> {
                val activity = _enabled as DashboardActivity
                activity.logger.error("Config update listener onUpdate ${update.updatedKeys}")
                val task = ConfigManager.getInstance().fetchConfig()
                task.addOnSuccessListener(ExecutorHolder.DIRECT, CompletionCallback({ DashboardActionHandler(activity, 3)(it) }, 0))
                task.addOnFailureListener(SelfInstallResultListener(activity))
            }
        }
    }
}
