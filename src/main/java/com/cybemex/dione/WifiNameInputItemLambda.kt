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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Density
import com.cybemex.dione.vds.core.VDSInputField
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

class WifiNameInputItemLambda(
    private val isHidden: Boolean,
    private val isReadOnly: Boolean,
    private val textStyle: Density,
    private val spacing: Float,
    private val onValueChange: (Int) -> Unit,
    private val value: String,
    private val onValueEdit: (String) -> Unit,
    private val isError: Boolean,
    private val surface: Surface,
    private val focusRequester: FocusRequester,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer?,
        changedFlags: Int,
    ) {
        composer.runComposable {
        // The description icon tint is dropped when the field is masked as a password or is
        // read-only.
        val icon =
            if (isHidden || isReadOnly) {
                null
            } else {
                VDSTheme.colors.elements.secondaryOnLight
            }
        // Autocorrect is off so a typed network name is not altered. The Next action moves focus
        // through focusRequester.
        val options = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Next)
        val actions = KeyboardActions(onNext = RequestFocusAction(focusRequester))
        // Keyed on textStyle, spacing and onValueChange, so the size callback is rebuilt only when
        // one of them changes.
        val measure =
            remember(textStyle, spacing, onValueChange) {
                DpChangeCallback(textStyle, spacing, onValueChange)
            }
        // onSizeChanged comes before padding, so the reported size includes the horizontal
        // padding.
        val layout =
            Modifier
                .onSizeChanged(measure)
                .fillMaxWidth(1.0f)
                .padding(horizontal = VDSTheme.space.x4)
        // Helper and error text state the same 1-32 character rule. The counter is shown only when
        // the field is editable.
        VDSInputField(
            value = value,
            onValueChange = onValueEdit,
            label = "Wi-Fi name",
            modifier = layout,
            helperText = "Must be 1-32 characters long",
            errorText = "Must be 1-32 characters long",
            descriptionIconTint = icon,
            errorRequired = isError,
            count = !isReadOnly,
            keyboardOptions = options,
            keyboardActions = actions,
            surface = surface,
            isPassword = isHidden,
        )
        }
    }
}
