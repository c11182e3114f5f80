@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class SurfaceContent2(
    val modifier: androidx.compose.ui.Modifier,
    val listState: LazyListState,
    val onSelect: (NavDestinationRoute) -> Unit,
    val onDismiss: NavigateLambda,
    val onClose: NavigateToPairing,
    val surface: Surface,
    val items: List<Any>,
    val onAction: NavigateDestination,
    val state: MutableState<Boolean>,
) : Function2<Composer?, Int, Unit> {
    override operator fun invoke(p1: Composer?, p2: Int) {
        if (p2 and 0xb == 2 && (p1 as ComposerImpl).skipping) {
            (p1 as ComposerImpl).skipToGroupEnd()
        } else {
            p1.runComposable {
                Column(modifier = modifier, verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(1.0f),
                        state = listState,
                        content = LazyListContentLambda(
                            items,
                            surface,
                            onAction,
                        ),
                    )
                    // While the list can scroll, the action buttons scroll with it; otherwise they
                    // are pinned under the list.
                    if (!state.value) {
                        Spacer(Modifier.weight(1.0f))
                        SpeedTestUi.SpeedTestActionButtons(onSelect, onDismiss, onClose, surface)
                    }
                }
            }
        }
    }
}
