package serviceusage.cache

import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.utils.TalreNixQueryType

/** One cached service usage answer: its period kind, the answer, and the start time it was asked for. */
data class DigitalWellBeingEntry(
    val queryType: TalreNixQueryType,
    val response: TalreNixByServiceGroupResponse?,
    val time: String?,
)
