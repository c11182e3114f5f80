package app.session2

import app.bootup.SessionController
import com.pelvatix.vz_common_mw_lib.session.models.SessionErrorResponse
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
}
