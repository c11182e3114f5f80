/*
 * Skip tap handler: it drops the "antenna" session entry, navigates to the route
 * resolveStartRoute() picks, then reports a Skip tap tagged with pageId.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.VDSEvents

class SkipTapLambda(
    val viewModel: CompassFlowViewModel,
    val pageId: String
) : Function0<Unit> {
    override fun invoke() {
        viewModel.session.removeDataByKey("antenna")
        viewModel.navigate(viewModel.resolveStartRoute(), DefaultNavOptionsLambda)
        VDSEvents.onTap(
            "Skip",
            hashMapOf("vzdl.page.detail" to pageId)
        )
    }
}
