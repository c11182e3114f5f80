/*
 * Passes each module's success response to the session controller. When a config-status module
 * reports a completed master config, it also validates the session and passes that result on. Both
 * methods need the callback to be a SessionController; otherwise the cast throws
 * ClassCastException.
 */
package app.session2

import app.bootup.SessionController
import com.pelvatix.vz_common_mw_lib.core.model.Type
import com.pelvatix.vz_common_mw_lib.session.models.SessionSuccessResponse
import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus
import k1.LoggerFactory
import moduleconfig.SuccessInfo as ConfigStatus
import app.session2.SessionManager as FlagSetter
import moduleconfig.Module

class ModuleInitializer : ModuleStateHandler {
    private val logger: logging.Logger by LoggerFactory.lazyLogger(17)

    suspend fun initializeModule(stateCallback: StateCallback, module: Module, response: SessionSuccessResponse?) {
        val sessionController = stateCallback as SessionController

        // Always pass the response on to the session controller
        sessionController.invoke(response)
            // A CONFIG module with a null response also takes the first branch, because null is
            // not MASTER_CONFIG_COMPLETED.
            when {
            // CONFIG module whose master config is not completed yet: nothing more to do
            module.type == Type.CONFIG && response?.stateHandlerSuccessStatus!= StateHandlerSuccessStatus.MASTER_CONFIG_COMPLETED -> {
                // Returning here skips the initialized log line below.
                return
            }

            // Config status with completed master config: load the session
            module.status is ConfigStatus && response?.stateHandlerSuccessStatus== StateHandlerSuccessStatus.MASTER_CONFIG_COMPLETED -> {
                loadSession(sessionController)
            }
        }

        // Reached by every module except CONFIG ones whose master config is not completed.
        logger.log("${module.type} is initialized")
    }
    suspend fun loadSession(stateCallback: StateCallback) {
        var validResponse: SessionSuccessResponse
        // The validated response reaches the controller as a second call, after the original
        // response.
        FlagSetter.instance().validateSession().let {
            validResponse=it
        }
        val sessionController = stateCallback as SessionController
        sessionController.invoke(  validResponse)
    }

}
