/*
 * Tap handler for a video entry: it reports the tap to VDSEvents with link names built from the
 * title, for example "video:Intro", and from the video library screen's cross-platform id, then
 * passes the DTO to onSelected.
 */
package com.cybemex.dione

import com.cybemex.dione.fwahome.data.model.GetVideoListDto
import com.cybemex.dione.vds.utils.VDSEvents

class VideoTapHandler(
    private val dto: GetVideoListDto,
    private val onSelected: VideoSelectedHandler
) : () -> Unit {
    override fun invoke() {
        VDSEvents.onTap(
            label = dto.title.toString(),
            dataMap = hashMapOf(
                "vzdl.page.linkName" to "video:${dto.title}",
                "vzdl.page.pageTypeLinkname" to "${ScreenRoute.videoLibrarySelection.crossPlatformId}|video:${dto.title}"
            )
        )
        onSelected(dto)
    }
}
