/*
 * Lazy-list item that renders the Wi-Fi password input. All values and callbacks come in through
 * the constructor, and invoke only turns them into VDSInputField arguments. The keyboard's Done
 * action goes to RequestFocusAction with the stored focus manager.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.cybemex.dione.vds.core.VDSInputField
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.InputFieldType
import com.cybemex.dione.vds.utils.Surface

class WifiPasswordField(
    private val hideHelperColor: Boolean,
    private val isPasswordVisible: Boolean,
    private val onPasswordChange: (Boolean) -> Unit,
    private val password: String,
    private val onValueChange: (String) -> Unit,
    private val isError: Boolean,
    private val surface: Surface,
    private val focusManager: i_2
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // When hideHelperColor is false, the text color is the theme's secondaryOnLight element
        // color. When it is true, textColor gets null, and the same flag also sets isLoading.
        val borderAndIconColor: Color? = if (!this.hideHelperColor) {
            VDSTheme.colors.elements.secondaryOnLight
        } else {
            null
        }
        // Autocorrect is off and the keyboard is a password keyboard. ImeAction.Done shows a Done
        // key, which fires the onDone action below.
        val keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        )
        val keyboardActions = KeyboardActions(onDone = RequestFocusAction(this.focusManager))
        // Keyed on both values, so a new ToggleInvokeLambda is built whenever visibility flips or
        // a different callback arrives. Without the keys it would keep the first captured
        // visibility value.
        val onToggleVisibility = remember(
            this.onPasswordChange,
            this.isPasswordVisible
        ) {
            ToggleInvokeLambda(this.onPasswordChange, this.isPasswordVisible)
        }
        val inputParams = InputFieldType.Password(
            showPassword = this.isPasswordVisible,
            toggleButton = onToggleVisibility
        )
        // One string serves as both helper and error text, so the hint reads the same whether
        // isError is true or false.
        val message = "Must be 8-63 characters long"
        VDSInputField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VDSTheme.space.x4),
            value = this.password,
            onValueChange = this.onValueChange,
            label = "Wi-Fi password",
            helperText = message,
            errorText = message,
            surface = this.surface,
            inputFieldType = inputParams,
            isError = this.isError,
            textColor = borderAndIconColor,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            isLoading = this.hideHelperColor
        )
    }
}
