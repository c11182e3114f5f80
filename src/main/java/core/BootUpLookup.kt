package core

import app.session2.SessionManager
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp

/** The boot-up of the session held by [repository] (the session store's companion or a store). */
fun getBootUp(repository: Any?): BootUp? =
    (repository as? SessionManager)?.getBootUp() ?: SessionManager.getBootUp()
