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
     * A null response is passed to sessionState.update unchanged.
     */
    fun reportError(module: Module, response: SessionErrorResponse?) {
        (stateCallback as SessionController).sessionState.update(response)
    }

    /** A step that went well: [response] goes to the session state the same way as an error. */
    fun reportState(module: Module, response: SessionSuccessResponse?) {
        (stateCallback as SessionController).sessionState.update(response)
    }
}
