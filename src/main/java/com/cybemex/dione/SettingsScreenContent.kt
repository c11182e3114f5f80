/*
 * Holds every argument for WifiSetupContent as a field, so the screen can be passed around as one
 * object and drawn later by invoking it inside composition. The fields are vals, so new values
 * need a new instance. invoke passes them positionally, in declaration order, so the field order
 * must match WifiSetupContent's parameters. Neighbouring fields often share a type (String,
 * Boolean, Function1, Dp), so swapping two of them still compiles but hands the wrong value to the
 * wrong parameter.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.cybemex.dione.vds.utils.Surface

class SettingsScreenContent(
    val modifier: Modifier,
    val surface: Surface,
    val viewState: UiState,
    val SettingsRow: String,
    val primaryText: String,
    val KeywordToken: String,
    val IsSelected: String,
    val CustomActionButton: Boolean,
    val RebootField: Function1<Any?, Unit>,
    val DialogVisibilityHolder: @Composable () -> Unit,
    val HeaderContent: @Composable () -> Unit,
    val SetDivider: Boolean,
    val HeaderTitle: Boolean,
    val HeaderContent1: Boolean,
    val RouterScreen: Boolean,
    val BackAction: Function0<Unit>,
    val secondaryAction: Function0<Unit>,
    val aboutItemClick: Boolean,
    val OnItemClick: Function1<Any?, Unit>,
    val RequestPermission: Boolean,
    val SubTabContent: Function1<Any?, Unit>,
    val listState: LazyListState,
    val TabTitle: Function0<Unit>,
    val aboutScreenModifier: Function0<Unit>,
    val OverviewLightsContent: Dp,
    val overviewTitle: Function1<Any?, Unit>,
    val viewContent: Dp,
    val RequestPermission1: Function1<Any?, Unit>
) {
    @Composable
    operator fun invoke() {
        // All arguments are positional, so reordering fields or parameters on either side changes
        // which value lands where.
        WifiSetupContent(
            modifier,
            surface,
            viewState,
            SettingsRow,
            primaryText,
            KeywordToken,
            IsSelected,
            CustomActionButton,
            RebootField,
            DialogVisibilityHolder,
            HeaderContent,
            SetDivider,
            HeaderTitle,
            HeaderContent1,
            RouterScreen,
            BackAction,
            secondaryAction,
            aboutItemClick,
            OnItemClick,
            RequestPermission,
            SubTabContent,
            listState,
            TabTitle,
            aboutScreenModifier,
            OverviewLightsContent,
            overviewTitle,
            viewContent,
            RequestPermission1
        )
    }
}
