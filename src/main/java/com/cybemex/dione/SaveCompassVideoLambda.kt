package com.cybemex.dione

import kotlin.text.StringsKt

class SaveCompassVideoLambda(
    private val compassVideoSource: CompassFlowViewModel,
    private val fileName: String
) : () -> Unit {
    override fun invoke() {
        // fileName goes through StringsKt.P with "/" before it is appended to the route.
        BaseViewModel.navigateToRoute(
            compassVideoSource,
            ScreenRoute.getVideoTranscript().getPath() + "/5G Compass video/" + StringsKt.P(fileName, "/")
        )
    }
}
