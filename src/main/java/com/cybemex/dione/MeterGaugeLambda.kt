/*
 * Composable callback that stores a complete set of MeterGauge arguments and passes them on
 * unchanged at each invocation; all its fields are read-only.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Recomposes MeterGauge with all its captured arguments; p2 is ignored.
 */
class MeterGaugeLambda(
    val value: Double,
    val isIndeterminate: Boolean,
    val continueAction: ContinueAction,
    val gaugeAction: SaveAntennaLambda,
    val antennaData: AccuracyLevel,
    val isGauge: Boolean,
    val action: Function0<Unit>,
    val surface: Surface,
    val showProgress: Boolean,
    val flags: Int,
) : Lambda<Unit>(2), Function2<n_2, Int, Unit> {

    override fun invoke(comp: n_2, p2: Int) {
        comp.runComposable {
            // Order matters here: isIndeterminate, isGauge and showProgress are all Booleans, so
            // swapping them would still compile but change what the gauge shows.
            MeterGauge(
                value,
                isIndeterminate,
                continueAction,
                gaugeAction,
                antennaData,
                isGauge,
                action,
                surface,
                showProgress,
            )
        }
    }

}
