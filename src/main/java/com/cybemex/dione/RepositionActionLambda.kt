/*
 * Picks the next screen from the setup flow. Then, whatever the route, it passes the view model's
 * scope and a SurveySubmitJob to i9_2.m.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2

class RepositionActionLambda(private val viewModel: SetupViewModel) : Function0<Unit> {
    /**
     * The literal sits on the left of the comparison, so a null flow raises no error and takes the
     * setupCompleted branch.
     */
    override fun invoke() {
        // Flow "reposition" goes to repositionSuccess; any other completes setup.
        if ("reposition" == viewModel.getFlow()) {
            viewModel.navigate(RepositioningScreens.repositionSuccess)
        } else {
            val setupCompleted = NavRoutes.setupCompleted
            viewModel.navigate(setupCompleted)
        }
        i9_2.m(viewModel.viewModelScope, null, null, SurveySubmitJob(viewModel), 3)
    }
}
