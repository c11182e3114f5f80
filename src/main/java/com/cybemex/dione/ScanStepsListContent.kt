package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusManager as i_2
import com.cybemex.dione.vds.utils.Surface

/**
 * Lambda class that adds the entire scan steps list content to the LazyColumn
 * Implements Function1 instead of being a composable function
 */
class ScanStepsListContent(
    private val scanState: AnimatedUiState,
    private val message: String,
    private val subtitle: String,
    private val title: String,
    private val videoId: String,
    private val isCompact: Boolean,
    private val padding: androidx.compose.foundation.layout.e0_2,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val isLoading: Boolean,
    private val surface: Surface,
    private val headerContent: androidx.compose.runtime.internal.ComposableLambda,
    private val bodyContent: androidx.compose.runtime.internal.ComposableLambda,
    private val footerContent: androidx.compose.runtime.internal.ComposableLambda,
    private val spacing: Float,
    private val showIcon: Boolean,
    private val isEnabled: Boolean,
    private val layoutConfig: androidx.compose.ui.unit.Density,
    private val onItemClick: WifiNameChangeAction,
    private val onRetry: Function1<*, *>,
    private val focusRequester: i_2,
    private val showDivider: Boolean,
    private val isVisible: Boolean,
    private val onBack: Function1<*, *>,
    private val onNext: Function1<*, *>,
    private val isChecked: Boolean,
    private val onCancel: ScanCancelAction,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit
) : Function1<LazyListScope, Unit> {
    
    override fun invoke(scope: LazyListScope) {
        // 1) Header (always shown)
        scope.item(
            content = s1.q_2(
                ScanStepsHeader(
                    padding,
                    showHeader,
                    showFooter,
                    isLoading,
                    title,
                    videoId,
                    surface,
                    headerContent,
                    bodyContent,
                    footerContent
                ),
                true,
                -1863902078
            )
        )

        val currentScanState = scanState

        // 2) State-specific content
        if (
            currentScanState is IdleState &&
            message.isEmpty() &&
            subtitle.isEmpty()
        ) {
            scope.item(content = DefaultItemSpec.idleStateItem)
        } else {
            scope.item(content = DefaultItemSpec.contentTopItem)
            scope.item(content = DefaultItemSpec.contentIntroItem)

            when {
                title.isEmpty() || videoId.isEmpty() -> {
                    scope.item(content = DefaultItemSpec.missingDetailsItem)
                    scope.item(content = s1.q_2(SurfaceWifiHintItem(surface), true, 720239563))
                }

                else -> {
                    scope.item(content = DefaultItemSpec.detailsHeaderItem)

                    if (isCompact) {
                        scope.item(content = s1.q_2(SpacerItemContent3(spacing), true, 164239736))
                    } else {
                        scope.item(
                            content = s1.q_2(
                                WifiNameInputItemLambda(
                                    showIcon,
                                    isEnabled,
                                    layoutConfig,
                                    spacing,
                                    onItemClick,
                                    message,
                                    onRetry,
                                    isCompact,
                                    surface,
                                    focusRequester
                                ),
                                true,
                                1741495361
                            )
                        )
                        scope.item(content = DefaultItemSpec.fieldSpacerItem)
                        scope.item(
                            content = s1.q_2(
                                WifiPasswordFieldLambda(
                                    showDivider,
                                    isEnabled,
                                    isVisible,
                                    onBack,
                                    subtitle,
                                    onNext,
                                    isCompact,
                                    surface,
                                    focusRequester
                                ),
                                true,
                                311636857
                            )
                        )
                    }

                    scope.item(content = DefaultItemSpec.actionsSpacerItem)
                    scope.item(
                        content = s1.q_2(
                            ButtonGroupLambda(
                                isChecked,
                                isCompact,
                                onCancel,
                                surface,
                                showIcon,
                                showDivider,
                                onConfirm,
                                onDismiss
                            ),
                            true,
                            1779769045
                        )
                    )
                    scope.item(content = DefaultItemSpec.bottomSpacerItem)
                }
            }
        }
    }
}
