package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Ref
import androidx.activity.result.ActivityResultLauncher

/**
 * Composable rendering button group actions.
 *
 * @param surface Surface passed to both button lambdas.
 * @param syncVisibilityState Flag shared by both button lambdas.
 * @param deviceTypesState Launcher passed to the first button lambda.
 * @param frequencyBandsState Strings passed to the first button lambda.
 * @param viewModel ViewModel passed to the second button lambda.
 *
 * Layout: full-width VDSButtonGroup with Callbacks and NoButtonWithFlag.
 */
@Composable
fun ButtonGroupActions(
    surface: Surface,
    syncVisibilityState: Ref.BooleanRef,
    deviceTypesState: ActivityResultLauncher<Array<String>>,
    frequencyBandsState: Array<String>,
    viewModel: SetupViewModel,
) {
    // syncVisibilityState is one shared Ref.BooleanRef, so a change made through either button is
    // seen by the other. Only the first button gets the launcher and strings. Only the second gets
    // the viewModel.
    VDSButtonGroup(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = VDSTheme.space.x4),
        primaryButton = { Callbacks(surface, syncVisibilityState, deviceTypesState, frequencyBandsState)(this) },
        secondaryButton = { NoButtonWithFlag(surface, syncVisibilityState, viewModel)(this) },
    )
}
