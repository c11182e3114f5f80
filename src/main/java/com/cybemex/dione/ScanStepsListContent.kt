/*
 * Builds the LazyColumn items for a Wi-Fi name and password page from a snapshot of form state
 * taken at construction. It emits a header item, then picks one of several layouts. The choice
 * depends on uiState, the typed SSID and password, the saved SSID and password, and whether a
 * speed test is running. Items come either from the fixed composable lambdas in AnimationKeys or
 * from small lambda classes that get the current composer. Callbacks such as onInputFieldChange
 * and onSSIDApplyClick are only passed through to those items.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.focus.FocusManager as i_2
import com.cybemex.dione.vds.utils.Surface

/**
 * Lambda class that adds the entire scan steps list content to the LazyColumn
 * Implements Function1 instead of being a composable function
 */
class ScanStepsListContent(
    private val columnScope: ColumnScope,
    private val uiState: UiState,
    private val ssidName: String,
    private val password: String,
    private val originalSSID: String,
    private val originalPassword: String,
    private val isSaving: Boolean,
    private val showSuccessNotification: Boolean,
    private val showErrorNotification: Boolean,
    private val showInfoNotification: Boolean,
    private val surface: Surface,
    private val success: @Composable () -> Unit,
    private val error: @Composable () -> Unit,
    private val info: @Composable () -> Unit,
    private val height: Dp,
    private val ssidTooLong: Boolean,
    private val isSpeedTestRunning: Boolean,
    private val density: Density,
    private val updateHeight: (Dp) -> Unit,
    private val onInputFieldChange: (String) -> Unit,
    private val focusManager: i_2,
    private val ssidTooShort: Boolean,
    private val passwordUnmask: Boolean,
    private val onVisiblePasswordClick: (Boolean) -> Unit,
    private val onPasswordChange: (String) -> Unit,
    private val hasChanges: Boolean,
    private val setToInitialTempValue: () -> Unit,
    private val onSSIDApplyClick: () -> Unit,
    private val analyticsAction: () -> Unit,
    private val label: String
) : Function1<LazyListScope, Unit> {
    
    /**
     * Item counts per layout: idle with both fields empty gives 2 items. A missing saved value
     * gives 5. A speed test gives 8. The full form gives 10: header, collapse, expand, rotate,
     * name, pulse, password, shake, buttons, wobble.
     */
    override fun invoke(scope: LazyListScope) {
        // 1) Header (always shown): the three banners, then the page title (subtitle only when
        // both saved values are known)
        scope.item(
            content = DetailsItemsContent(
                columnScope,
                showSuccessNotification,
                showErrorNotification,
                showInfoNotification,
                originalSSID,
                originalPassword,
                surface,
                success,
                error,
                info
            )
        )

        // 2) State-specific content
        if (
            uiState is UiState.idle &&
            ssidName.isEmpty() &&
            password.isEmpty()
        ) {
            // Only the scale item follows the header, so typing a single character into either
            // field switches to the other branch.
            scope.item(content = keyItem(AnimationKeys.scaleKey))
        } else {
            // Any non-idle uiState lands here, even when both typed fields are empty.
            scope.item(content = keyItem(AnimationKeys.collapseKey))
            scope.item(content = keyItem(AnimationKeys.expandKey))

            when {
                // This checks the saved values, not the typed ones. If either is missing, a hint
                // is shown instead of the form.
                originalSSID.isEmpty() || originalPassword.isEmpty() -> {
                    scope.item(content = keyItem(AnimationKeys.bounceKey))
                    scope.item { SurfaceWifiHintItem(surface)(this) }
                }

                else -> {
                    scope.item(content = keyItem(AnimationKeys.rotateKey))

                    if (isSpeedTestRunning) {
                        // While a speed test runs, both inputs are replaced by one spacer whose
                        // height is the same value passed to the name input.
                        scope.item { SpacerItemContent3(height)(this) }
                    } else {
                        scope.item {
                            // isSaving fills both of the first two parameters. updateHeight and
                            // density go to this item only.
                            WifiNameInputItemLambda(
                                isSaving,
                                isSaving,
                                density,
                                height.value,
                                updateHeight,
                                ssidName,
                                onInputFieldChange,
                                ssidTooLong,
                                surface,
                                focusManager
                            )(this, currentComposer, 0)
                        }
                        scope.item(content = keyItem(AnimationKeys.pulseKey))
                        scope.item {
                            // The password field receives ssidTooShort, while the name input
                            // receives ssidTooLong.
                            WifiPasswordFieldLambda(
                                isSaving,
                                isSaving,
                                passwordUnmask,
                                onVisiblePasswordClick,
                                password,
                                onPasswordChange,
                                ssidTooShort,
                                surface,
                                focusManager
                            )(this, currentComposer, 0)
                        }
                    }

                    scope.item(content = keyItem(AnimationKeys.shakeKey))
                    scope.item {
                        // The two length flags are merged, so an SSID of any invalid length
                        // reaches the buttons as a single flag.
                        ButtonGroupLambda(
                            hasChanges,
                            isSpeedTestRunning,
                            setToInitialTempValue,
                            surface,
                            isSaving,
                            ssidTooLong || ssidTooShort,
                            onSSIDApplyClick,
                            analyticsAction
                        )(this, currentComposer, 0)
                    }
                    // The wobble item closes every layout that has the form, whether or not a
                    // speed test is running.
                    scope.item(content = keyItem(AnimationKeys.wobbleKey))
                }
            }
        }
    }

    // The page's item singletons are held by AnimationKeys as composable lambdas over a LazyItemScope.
    @Suppress("UNCHECKED_CAST")
    private fun keyItem(key: ComposableLambda) = key as @Composable LazyItemScope.() -> Unit
}
