package app.session2

import app.bootup.SessionController
import com.pelvatix.vz_common_mw_lib.session.models.SessionErrorResponse
import com.pelvatix.vz_common_mw_lib.session.models.SessionSuccessResponse
import moduleconfig.Module

class ModuleErrorReporter(
    private val module: ModuleInitializer,
    stateCallback: SessionController
) {
    /**
     * Stored as StateCallback and cast back to SessionController when used.
     */
    private val stateCallback: StateCallback = stateCallback

    /**
     * A null response is posted to the session controller's sessionError unchanged.
     */
    fun reportError(module: Module, response: SessionErrorResponse?) {
        (stateCallback as SessionController).sessionError.setValue(response)
    }

    /** A step that went well: [response] goes to the module initializer, which passes it on to the session controller. */
    suspend fun reportState(module: Module, response: SessionSuccessResponse?) {
        this.module.initializeModule(stateCallback, module, response)
    }
}
