/*
 * Unwraps the video list DTO from a response and emits it wrapped in ContentState. If the response
 * is null or any nested field is missing, it throws RequestFailedException instead of emitting.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector
import com.cybemex.dione.fwahome.data.model.GetVideoListResponse

internal class VideoListCollector(private val collector: FlowCollector<ContentState<*>>) {
    suspend fun collect(response: GetVideoListResponse?) {
        val result =
            response?.getVideoListData?.getVideoListDto
                ?: throw RequestFailedException()
        collector.emit(ContentState(result))
    }

}
