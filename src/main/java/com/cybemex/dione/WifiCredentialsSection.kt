/*
 * Shows the Wi-Fi name and password as two input fields that take their values from the caller and
 * send each edit back through the change callbacks. The caller owns validation, change detection
 * and saving, and this composable only reflects the flags it is given. Both fields share one
 * layout modifier and the same loading and read-only flags, so they always load and lock together.
 * The save and cancel pair appears only while the caller reports changes, and its enabled states
 * come from the same saving and validity flags.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.core.VDSInputField
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.InputFieldType
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import androidx.compose.runtime.currentComposer

/**
 * The network name and password fields of the Wi-Fi share page, with "Save changes" and "Cancel"
 * while the edited values differ from the saved ones. The fields show their loading placeholder
 * until the network details request has answered ([uiState] idle) and are read-only while saving.
 * [wifiStatus] (this phone's Wi-Fi connection) is not shown here.
 */
@Composable
fun WifiCredentialsSection(
    modifier: Modifier,
    surface: Surface,
    uiState: UiState,
    ssid: String,
    password: String,
    wifiStatus: Boolean?,
    serverSSID: String,
    serverPassword: String,
    isSaving: Boolean,
    isSsidInvalid: Boolean,
    isPasswordInvalid: Boolean,
    onSSIDChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    showPassword: Boolean,
    toggleShowPassword: (Boolean) -> Unit,
    hasChanges: Boolean,
    submitChanges: () -> Unit,
    revertChanges: () -> Unit
) {
    // True only when all three conditions hold. For example, if uiState is idle with serverSSID
    // and serverPassword both empty, the shimmer shows. Once either server value is non-empty, the
    // fields show even though uiState is still idle. Any non-idle state turns it off whatever the
    // server values are.
    val isLoading = uiState == UiState.idle && serverSSID.isEmpty() && serverPassword.isEmpty()
    // Built once per composition and shared by both fields: full width, with the theme's
    // horizontal and vertical spacing.
    val fieldModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = VDSTheme.space.x4, vertical = VDSTheme.space.x2)
    Column(modifier = modifier) {
        // Helper and error text are the same string, so the message stays put and only the error
        // styling changes when isSsidInvalid flips. ImeAction.Next lets the keyboard move on to
        // the password field.
        VDSInputField(
            value = ssid,
            onValueChange = onSSIDChange,
            label = "Wi-Fi name",
            modifier = fieldModifier,
            helperText = "Must be 1-32 characters long",
            errorText = "Must be 1-32 characters long",
            readOnly = isSaving,
            keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Next),
            surface = surface,
            isError = isSsidInvalid,
            isLoading = isLoading
        )
        // Visibility is driven by the caller's showPassword. The trailing toggle passes the
        // negated value, so the icon flips only if the caller stores that value and passes it back
        // in.
        VDSInputField(
            value = password,
            onValueChange = onPasswordChange,
            label = "Wi-Fi password",
            modifier = fieldModifier,
            helperText = "Must be 8-63 characters long",
            errorText = "Must be 8-63 characters long",
            readOnly = isSaving,
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            surface = surface,
            isError = isPasswordInvalid,
            isLoading = isLoading,
            inputFieldType = InputFieldType.Password(showPassword) { toggleShowPassword(!showPassword) }
        )
        // Saving is offered only for valid, changed values and not while a save runs.
        if (hasChanges) {
            // Save is disabled while saving or while either field is invalid, and Cancel only
            // while saving. The button content is SaveButtonContent(isSaving), invoked by hand
            // with the button's scope, the current composer and zero change flags.
            VDSButtonGroup(
                modifier = Modifier.padding(VDSTheme.space.x4),
                primaryButton = {
                    VDSButton(
                        onClick = submitChanges,
                        enabled = !isSaving && !isSsidInvalid && !isPasswordInvalid,
                        size = Size.Small,
                        surface = surface,
                        label = "Save changes",
                        content = { SaveButtonContent(isSaving)(this, currentComposer, 0) }
                    )
                },
                secondaryButton = {
                    VDSButton(
                        onClick = revertChanges,
                        enabled = !isSaving,
                        size = Size.Small,
                        surface = surface,
                        use = Use.Secondary,
                        label = "Cancel"
                    )
                }
            )
        }
    }
}
