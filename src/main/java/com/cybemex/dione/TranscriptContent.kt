/*
 * Draws the transcript panel for an AnimatedUiState inside a caller's column, which provides
 * scrollState, onClose and surface. An idle state shows only a loading indicator. Any other state
 * shows the response text (or a fallback) in a scrolling column, with a Close button below it. The
 * text is derived once for each state object, and the layout pushes the button to the bottom when
 * the text is short.
 */
package com.cybemex.dione

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.material3.Text

class TranscriptContent(
    private val columnScope: ColumnScope,
    private val scrollState: ScrollState,
    private val onClose: Function0<Unit>,
    private val surface: Surface
) : Function3<AnimatedUiState, Composer?, Int, kotlin.Unit> {
    override operator fun invoke(state: AnimatedUiState, composer: Composer?, changed: Int) {
        composer.runComposable {
            // Returning early here means the idle state has no text and no Close button.
            if (state is IdleState) {
                LoadingIndicator(null)
                return@runComposable
            }
            // Recomputed only when state changes. A ContentState gives its response; any other
            // state, or a null response, gives the fallback message. For example, a non-idle state
            // that is not a ContentState shows "The transcript is not available yet."
            val res: CharSequence = remember(state) {
                (if (state !is ContentState<*>) null else state.response) as CharSequence? ?: run {
                    "The transcript is not available yet."
                }
            }

            with(columnScope) {
                // The column scope is needed for weight. With weight(1f, false) this column takes
                // up to the remaining height without being forced to fill it. Content taller than
                // that scrolls through scrollState.
                Column(
                    modifier = Modifier
                        .fillMaxSize(1f)
                        .verticalScroll(scrollState)
                        .weight(1f, false),
                    verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x6),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // An AnnotatedString stays in a single Text so its styling is kept. Plain text
                    // is instead split into paragraphs.
                    when (res) {
                        is AnnotatedString -> {
                            Text(
                                text = res,
                                modifier = Modifier.padding(horizontal = VDSTheme.space.x4),
                                style = VDSTheme.typography.bodyLargeRegular
                            )
                        }

                        else -> {
                            // The text is split on blank lines only. "A\n\nB" gives two Texts, "A"
                            // and "B", separated by the column's x6 spacing. A single "\n" stays
                            // inside one Text, and an empty string still gives one empty Text.
                            val responseText = res.toString().split("\n\n")
                            responseText.forEach {
                                Text(
                                    text = it,
                                    modifier = Modifier.padding(horizontal = VDSTheme.space.x4),
                                    style = VDSTheme.typography.bodyLargeRegular
                                )
                            }
                        }
                    }
                    // This spacer takes the column's leftover height, pushing the button to the
                    // bottom when the text is short.
                    Spacer(
                        modifier = Modifier.weight(
                            1f
                        )
                    )
                    // onClose runs directly on click; this panel keeps no state of its own to
                    // reset.
                    VDSButton(
                        onClick = onClose,
                        modifier =
                            Modifier
                                .fillMaxWidth(1.0f)
                                .padding(
                                    horizontal = VDSTheme.space.x4,
                                    vertical = VDSTheme.space.x2
                                ),
                        surface = surface,
                        label = "Close"
                    )
                    // A final x2 gap below the button, in addition to the column's x6 spacing
                    // between items.
                    Spacer(
                        modifier = Modifier.height(
                            VDSTheme.space.x2
                        )
                    )
                }
            }
        }
    }
}
