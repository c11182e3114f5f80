/*
 * Lazy-list item that shows the Wi-Fi name field of a form. The caller owns the name and its error
 * flag and receives edits through onNameChanged. The field uses the Next IME action to move focus
 * through the given focus manager. It also attaches to its modifier a DpValueUpdater built from
 * formState and nameState.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager as i_2
import androidx.compose.ui.graphics.Color
import com.cybemex.dione.vds.core.VDSInputField
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun LazyItemScope.WifiNameInputItem(
    isLight: Boolean,
    formState: androidx.compose.ui.unit.Density,
    wifiName: String,
    onNameChanged: (String) -> Unit,
    isError: Boolean,
    surface: Surface,
    focusManager: i_2,
    nameState: androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>
) {
    // With isLight true, textColor stays null; otherwise the field uses the secondary-on-light
    // element color.
    val inputSurface: Color? = if (isLight) {
        null
    } else {
        VDSTheme.colors.elements.secondaryOnLight
    }
    // Pressing Next on the keyboard runs FocusRequestAction with the given focus manager.
    val keyboardActions = androidx.compose.foundation.text.KeyboardActions(onNext = FocusRequestAction(focusManager))
    // Keyed on formState, so the updater is rebuilt only when the density object changes, not on
    // every recomposition.
    val focusChangeHandler = remember(formState) { DpValueUpdater(formState, nameState) }
    // The error text and helper text are the same message, and isLight also sets enabled, so the
    // field can be edited only when isLight is true.
    VDSInputField(
        value = wifiName,
        onValueChange = onNameChanged,
        label = "Wi-Fi name",
        modifier = androidx.compose.foundation.layout.c_2.s(
            androidx.compose.ui.layout.a0_2.n(
                androidx.compose.ui.Modifier,
                focusChangeHandler
            ).fillMaxWidth(1.0f), VDSTheme.space.x4.value, 0.0f, 2
        ),
        errorText = "Must be 1-32 characters long",
        helperText = "Must be 1-32 characters long",
        textColor = inputSurface,
        isError = isError,
        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(autoCorrect = false, imeAction = androidx.compose.ui.text.input.ImeAction.Next),
        keyboardActions = keyboardActions,
        surface = surface,
        enabled = isLight
    )
}
