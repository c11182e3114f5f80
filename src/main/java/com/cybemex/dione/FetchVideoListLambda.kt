/*
 * Emits screen states for a video list request into a flow collector: IdleState first, then an
 * availability check whose failures become ErrorState, then an API call named getVideoList. That
 * call sends results to VideoListCollector and errors to EmitErrorState, with forceRefresh passed
 * through unchanged. Both repository steps cast dioneRepository to DioneRepositoryImpl, which
 * throws ClassCastException for any other implementation.
 */
package com.cybemex.dione

import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.fwahome.data.model.GetVideoListRequestParams
import com.cybemex.dione.fwahome.data.model.GetVideoListResponse
import kotlinx.coroutines.flow.FlowCollector as i_2

class FetchVideoListLambda(
    private val repository: DioneDependencies,
    private val contentId: String?,
    private val contentType: String?,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(collector: i_2<ScreenState?>) {
        collector.emit(IdleState)
        val authed = (repository.dioneRepository as DioneRepositoryImpl).checkAvailability { exception ->
            collector.emit(ErrorState(exception))
        }
        // When the repository is unavailable the method stops here, so after IdleState the
        // collector sees only what the availability callback emitted, and no API call runs.
        if (!authed) return

        val params = RequestParams(GetVideoListRequestParams(contentId, contentType))
        (repository.dioneRepository as DioneRepositoryImpl).callApi(
            "getVideoList",
            { repository.fetchVideoList(params) },
            VideoListCollector(collector)::collect,
            EmitErrorState(collector)::invoke,
            forceRefresh,
            false,
            GetVideoListResponse::class,
        )
    }
}
