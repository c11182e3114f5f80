package usageapi

import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupQueryData
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse

/** The service usage calls of a data source. */
interface ServiceUsageApiProvider {
    /** The usage by service group, answered from the local cache when it holds the period. */
    suspend fun getServiceGroupWithLocalCache(data: TalreNixByServiceGroupQueryData): TalreNixByServiceGroupResponse

    /** The usage by service group, always asked of the service. */
    suspend fun fetchServiceGroup(query: TalreNixByServiceGroupQueryData): TalreNixByServiceGroupResponse

    /** Whether usage by service id is turned on for the account. */
    suspend fun isServiceIdEnabled(): Boolean
}
