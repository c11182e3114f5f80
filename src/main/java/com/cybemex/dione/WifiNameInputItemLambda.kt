/*
 * Lazy list item that renders the Wi-Fi name input field. The caller supplies the text and its
 * edit callback, the error flag, and the loading and read-only states, and the item turns these
 * into field settings. Pressing the keyboard's Next action is routed through RequestFocusAction
 * with the focus manager. Each size change of the field is reported through a DpChangeCallback,
 * which is built from the textStyle density, the spacing and onValueChange.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.cybemex.dione.vds.core.VDSInputField
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class WifiNameInputItemLambda(
    private val isHidden: Boolean,
    private val isReadOnly: Boolean,
    private val textStyle: Density,
    private val spacing: Float,
    private val onValueChange: (Dp) -> Unit,
    private val value: String,
    private val onValueEdit: (String) -> Unit,
    private val isError: Boolean,
    private val surface: Surface,
    private val focusRequester: FocusManager,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        changedFlags: Int,
    ) {
        composer.runComposable {
        // The helper text colour is dropped while the field is loading or is read-only.
        val icon =
            if (isHidden || isReadOnly) {
                null
            } else {
                VDSTheme.colors.elements.secondaryOnLight
            }
        // Autocorrect is off so the name stays exactly as typed, and the keyboard's action key is
        // Next rather than Done.
        val options = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Next)
        val actions = KeyboardActions(onNext = RequestFocusAction(focusRequester))
        // The callback is remembered and keyed on textStyle, spacing and onValueChange, so a new
        // DpChangeCallback is built only when one of them changes. The raw spacing float is
        // wrapped as a Dp value. For example, 8f becomes 8.dp.
        val measure =
            remember(textStyle, spacing, onValueChange) {
                DpChangeCallback(textStyle, Dp(spacing), onValueChange)
            }
        // onSizeChanged comes first in the chain, so the size it reports covers the full-width
        // field including the x4 horizontal padding.
        val layout =
            Modifier
                .onSizeChanged(measure)
                .fillMaxWidth(1.0f)
                .padding(horizontal = VDSTheme.space.x4)
        // Helper and error text state the same 1-32 character rule. The field is enabled only when
        // it is editable.
        VDSInputField(
            value = value,
            onValueChange = onValueEdit,
            label = "Wi-Fi name",
            modifier = layout,
            helperText = "Must be 1-32 characters long",
            errorText = "Must be 1-32 characters long",
            textColor = icon,
            isError = isError,
            enabled = !isReadOnly,
            keyboardOptions = options,
            keyboardActions = actions,
            surface = surface,
            isLoading = isHidden,
        )
        }
    }
}
