package com.cybemex.dione

import androidx.lifecycle.f1_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2

class RepositionActionLambda(private val viewModel: SetupViewModel) : Function0<Unit> {
    override fun invoke() {
        val status = RepositionStatus.UNKNOWN
        // Entry point "reposition" goes to repositionSuccess; any other completes setup.
        if ("reposition" == viewModel.screenArgs().entryPoint) {
            viewModel.navigateTo(RepositioningScreens.repositionSuccess)
        } else {
            val setupCompleted = NavRoutes.setupCompleted
            viewModel.navigateTo(setupCompleted)
        }
        // The survey job is launched on both paths.
        i9_2.m(f1_2.f(viewModel), null, null, SurveySubmitJob(viewModel, null), 3)
    }
}
