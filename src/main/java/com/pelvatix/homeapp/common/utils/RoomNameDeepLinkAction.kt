package com.pelvatix.homeapp.common.utils

import android.net.Uri
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment

/**
 * Navigates to the activity history screen for the room named by the `roomname`
 * query parameter of the resolved deep-link URL.
 */
class RoomNameDeepLinkAction(
    private val deepLinkHandler: DeepLinkHandler,
    private val url: String
){
    suspend operator fun invoke() {
        ea_2.R(
            deepLinkHandler.navigator,
            HistoryCalenderDayViewFragment.createDeepLinkUri(
                Uri.parse(url)
                    .getQueryParameter("roomname")
                    .orEmpty(),
                "false", ""
            ),
            null
        )
    }
}
