/*
 * Sends the user info cookie for a boot-up only when it has a selected device and its line of
 * business is WIRELINE; otherwise the call does nothing.
 */
package app.session2

import app.api.APIServiceImpl
import app.cache.ClientHolder
import app.network3.SessionRepository
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness
import devices.config.DeviceConfigInfo

@PublishedApi
internal class WirelineBootUpLambda(private val bootUp: BootUp) {

    @PublishedApi
    internal suspend operator fun invoke() {
        val isValid: Boolean = bootUp.selectedDevice != null

        if (isValid && bootUp.getLineOfBusiness() == LineOfBusiness.WIRELINE) {
            // A new repository with logging and plain API clients is built on each call that
            // qualifies.
            val repo = SessionRepository(
                DeviceConfigInfo(),
                loggingClient = APIServiceImpl(ClientHolder.loggingAuthClient),
                plainClient = APIServiceImpl(ClientHolder.plainClient)
            )
            repo.sendUserInfoCookie(bootUp)
        }
    }
}
