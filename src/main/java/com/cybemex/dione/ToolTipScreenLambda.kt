/*
 * Function object that, when invoked with a Composer, runs MoveGatewayScreen with its stored view
 * model and surface inside that composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.cybemex.dione.vds.utils.Surface

class ToolTipScreenLambda(val viewModel: SpeedTestViewModel, val surface: Surface, val changedFlags: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        p1.runComposable { MoveGatewayScreen(viewModel, surface) }
    }
}
