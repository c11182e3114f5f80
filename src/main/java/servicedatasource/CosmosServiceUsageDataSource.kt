/*
 * Serves service-group usage queries. It answers from in-memory entries held by ServiceUsageUtils
 * when one matches the query's start time, and otherwise issues a GET request and stores the
 * result. getServiceGroupWithLocalCache picks a cache kind from the period type, checks for a hit
 * and on a miss calls fetchServiceGroup. That call sets headers and query parameters, executes the
 * request and unwraps the GenericResponse envelope. Queries without a start time skip the lookup
 * and are not stored.
 */
package servicedatasource

import apiresponse.isSuccess
import app.config2.CrspManager
import app.network.CodedException
import app.network.EmptyBodyException
import app.network.setNoCacheHeaders
import com.google.android.gms.internal.mlkit_vision_barcode.q1_2
import com.pelvatix.vz_crsp_sdk_lib.model.common.GenericResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupQueryData
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.utils.TalreNixQueryType
import datasource.AbstractDeviceApi
import httpcore.RequestMethod
import httpcore.setPath
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import httpstatement.prepareStatement
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import serviceusage.utils.ServiceUsageUtils
import usageapi.ServiceUsageApiProvider
import io.ktor.client.request.parameter
import io.ktor.util.reflect.typeInfoImpl

class CosmosServiceUsageDataSource : AbstractDeviceApi(2), ServiceUsageApiProvider {

    /**
     * Example: periodType "daily" with startTime "T" hits only if the weekly entry's time is "T".
     * Any other period type hits if some daily entry has time "T". A hit returns without any
     * network request.
     */
    override suspend fun getServiceGroupWithLocalCache(data: TalreNixByServiceGroupQueryData): TalreNixByServiceGroupResponse {
        // a "daily" period type is cached as weekly data, anything else as daily data
        val queryType = if (data.periodType.equals("daily")) {
            TalreNixQueryType.WEEKLY
        } else {
            TalreNixQueryType.DAILY
        }
        logger.info("\n$TAG : getTalreNixByServiceGroupWithLocalCache - queryType =$queryType")
        val startTime = data.startTime
        //Check local cache is present or not
        val isLocalCachePresent = if (queryType == TalreNixQueryType.WEEKLY) {
            // A missing weekly entry yields null, which cannot equal the non-null start time, so
            // it counts as a miss.
            startTime != null && ((ServiceUsageUtils.weeklyEntry?.time ?: null) == startTime)
        } else {
            // With no daily list the any call is skipped and the elvis gives false.
            startTime != null && ServiceUsageUtils.dailyEntries?.any { it.time == startTime } ?: false
        }

        try {
            if (isLocalCachePresent) {
                val talreNixResponse = if (queryType == TalreNixQueryType.WEEKLY) {
                    ServiceUsageUtils.weeklyEntry?.response
                } else {
                    // On this path startTime is known to be non-null, because a hit requires it.
                    ServiceUsageUtils.dailyEntries?.find { it.time == (startTime ?: "") }?.response
                }
                // have data present it in cache
                logger.info("\n$TAG : getTalreNixByServiceGroupWithLocalCache returning local cache talreNixResponse")
                // The !! throws a NullPointerException if the lookup yields null; the catch below
                // logs it and throws it on.
                return talreNixResponse!!

            } else {
                //call service , parse response
                logger.info("\n$TAG : getTalreNixByServiceGroupWithLocalCache - cached data not present ")
                // A failed fetch throws out of this block before the storing steps, so nothing is
                // cached for it.
                val response = fetchServiceGroup(data)
                if (startTime != null) {
                    //cache response
                    if (queryType == TalreNixQueryType.WEEKLY) {
                        //weekly data
                        ServiceUsageUtils.removeEntriesBefore(startTime)
                        // Weekly data is stored after the pruning call above, under the same start
                        // time the lookup compares against.
                        ServiceUsageUtils.addWeeklyData(startTime, response)
                    } else {
                        //Daily data
                        ServiceUsageUtils.addDailyData(startTime, response)
                    }
                }
                print("\nCosmosServiceUsageDataSource : getTalreNixByServiceGroupWithLocalCache returning talreNixResponse")
                return response
            }
        } catch (exp: Exception) {
            logger.info("\n$TAG : getTalreNixByServiceGroupWithLocalCache - exception occured")
            // The original exception is rethrown unchanged, so callers see its own type.
            throw exp
        }
    }


    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun fetchServiceGroup(query: TalreNixByServiceGroupQueryData): TalreNixByServiceGroupResponse  {
        // The cast throws ClassCastException if the value returned for this kind is not a String.
        val path = fetchByKind("get_digital_well_being_service_group_api") as String
        val client = this.client
        val request = RequestBuilder().apply {
            url.setPath(path)
            setNoCacheHeaders()
            q1_2.b(headers)
            // The session state is read once, so both headers come from the same snapshot.
            val crsp = CrspManager.sessionState.value
            // With no session state, these headers are left out.
            crsp?.authToken?.let { headers.append("Authorization", it) }
            crsp?.accountIdHash?.let { headers.append("Accountid", it) }

            // Ktor's parameter converts the value with toString and adds nothing when it is null.
            parameter("period_type", query.periodType)
            parameter("period_count", query.periodCount)
            query.showGeneral?.let { parameter("show_general", it) }
            query.serviceLevel?.let { parameter("service_level", it) }
            query.format?.let { parameter("format", it) }
            // device_mac goes straight into the URL parameters, and only when it is non-blank.
            if (!query.deviceMac.isNullOrBlank()) query.deviceMac?.let { url.parameters.append("device_mac", it) }
            query.colorsSchemaVersion?.let { parameter("colors_schema_version", it) }
            query.iconsVersion?.let { parameter("icons_version", it) }
            query.size?.let { parameter("size", it) }
            // start_time and compare_start_time are sent only when non-blank, so an empty string
            // is dropped rather than sent.
            if (!query.startTime.isNullOrBlank()) parameter("start_time", query.startTime)
            if (query.compare_period_count != null) parameter("compare_period_count", query.compare_period_count)
            if (!query.compare_start_time.isNullOrBlank()) parameter("compare_start_time", query.compare_start_time)
            query.limit_service_count?.let { parameter("limit_service_count", it) }
        }

        // The raw response is logged and passed to throwApiError before its body is read.
        val rawResponse = prepareStatement(request, RequestMethod.GET, request, client).execute()
        logMetrics(rawResponse, null)
        throwApiError(rawResponse)
        val call = rawResponse.call


        // The full generic type goes into the type info, so deserialising the body uses the inner
        // type argument and not just GenericResponse.
        val type = typeOf<GenericResponse<TalreNixByServiceGroupResponse>>()
        val typeInfo = typeInfoImpl(type.javaType, GenericResponse::class, type)
        val genericResponse = call.body(typeInfo) as GenericResponse<TalreNixByServiceGroupResponse>
        // A successful envelope without responseData raises EmptyBodyException instead of
        // returning null.
        if (isSuccess(genericResponse)) {
            return genericResponse.responseData ?: throw EmptyBodyException()
        }
        // Logs again, now with the parsed envelope, before turning its code and status into a
        // CodedException.
        logMetrics(rawResponse, genericResponse)
        throw CodedException(genericResponse.responseCode, genericResponse.responseStatus)

    }

    /**
     * Whether usage by service id is turned on: the remote configuration's feature switch
     * (feature_controls / service_id_enabled); off when it is not set. The switch's key is a
     * guess, following the other feature switches.
     */
    override suspend fun isServiceIdEnabled(): Boolean =
        app.config.RemoteConfig.getInstance().getBoolean(listOf("feature_controls", "service_id_enabled")) ?: false

    /**
     * Prefix for the log lines above. The print on the miss path writes the class name directly.
     */
    private val TAG = "CosmosServiceUsageDataSource"
    override val logger = CrspManager.createLogger("CosmosServiceUsageDataSource")
}
