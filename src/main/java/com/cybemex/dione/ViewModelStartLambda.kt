/*
 * Navigates the speed test view model to the test-in-progress route, then hands its viewModelScope
 * and a StartJobLambda to i9_2.m.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import kotlin.jvm.internal.Lambda

class ViewModelStartLambda(private val viewModel: SpeedTestViewModel) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        viewModel.navigate(NavRoutes.TEST_IN_PROGRESS)
        i9_2.m(viewModel.viewModelScope, null, null, StartJobLambda(viewModel, null), 3)
    }
}
