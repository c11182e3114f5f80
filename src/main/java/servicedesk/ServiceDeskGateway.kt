package servicedesk

import com.pelvatix.vz_common_mw_lib.servicedesk.model.ServiceDeskMessage
import com.pelvatix.vz_common_mw_lib.servicedesk.model.ServiceDeskResponse

/** The service desk: files a support ticket. */
interface ServiceDeskGateway {
    /** Files [message] as a ticket; null when the call fails. */
    suspend fun createTicket(message: ServiceDeskMessage): ServiceDeskResponse?
}
