package com.cybemex.dione


class SaveCompassVideoLambda(
    private val compassVideoSource: CompassFlowViewModel,
    private val fileName: String
) : () -> Unit {
    override fun invoke() {
        // Only the part of fileName after its last "/" is appended to the route.
        compassVideoSource.navigateToRoute(
            ScreenRoute.getVideoTranscript().route + "/5G Compass video/" + fileName.substringAfterLast("/")
        )
    }
}
