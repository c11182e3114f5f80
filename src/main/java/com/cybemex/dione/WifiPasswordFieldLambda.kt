/*
 * Lazy-list item that renders the Wi-Fi password input from state captured at construction. The
 * value and visibility come from the caller, so edits and visibility toggles go back out through
 * onValueChange and onPasswordChange. The field shows them only after a new instance is built with
 * the updated values. Pressing Done on the keyboard runs RequestFocusAction with the captured
 * focus manager. showLabel is passed as isLoading and, together with isReadOnly, decides the text
 * colour.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager as i_2
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.cybemex.dione.vds.core.VDSInputField
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.InputFieldType
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

/**
 * Every parameter is a val read during composition, so changing any input, such as isError after a
 * length check, needs a new instance.
 */
class WifiPasswordFieldLambda(
    val showLabel: Boolean,
    val isReadOnly: Boolean,
    val passwordVisible: Boolean,
    val onPasswordChange: (Boolean) -> Unit,
    val value: String,
    val onValueChange: (String) -> Unit,
    val isError: Boolean,
    val surface: Surface,
    val focusRequester: i_2
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable {
        // The 8-63 text is only displayed. isError comes from the caller, so no length check
        // happens here. isReadOnly drives both enabled and readOnly. The helper text colour is set
        // only when the field is not loading and is editable, otherwise null.
        VDSInputField(
            value = value,
            onValueChange = onValueChange,
            label = "Wi-Fi password",
            helperText = "Must be 8-63 characters long",
            errorText = "Must be 8-63 characters long",
            enabled = !isReadOnly,
            isError = isError,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.Password
            ),
            keyboardActions = KeyboardActions(onDone = RequestFocusAction(focusRequester)),
            isLoading = showLabel,
            inputFieldType = InputFieldType.Password(
                passwordVisible,
                remember(onPasswordChange, passwordVisible) {
                    // remember is keyed on both the callback and the current visibility. The same
                    // ToggleAction is reused across recompositions until either one changes, and
                    // then it is rebuilt so it always holds the current passwordVisible value.
                    ToggleAction(onPasswordChange, passwordVisible)
                }
            ),
            surface = surface,
            readOnly = isReadOnly,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VDSTheme.space.x4),
            textColor = if (!showLabel && !isReadOnly) VDSTheme.colors.elements.secondaryOnLight else null
        )
    }
}
