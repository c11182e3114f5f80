/*
 * Draws a themed single-line text input with a label row on top, the field in the middle and a
 * feedback line beneath. VDSInputField works out the masking, icons and colors from
 * inputFieldType, isError, isSuccess and surface, then passes them to a BasicTextField wrapped in
 * a Material3 DecorationBox. The caller owns the text through value and onValueChange; the only
 * local state is lastFullTextValue, remembered with value as its key. With a
 * PrependNonEditableText, the prefix is drawn as a separate Text over the field. getTextWidth
 * measures that prefix so the typed text starts after it, and handleOnTextChange reports the
 * prefix plus the value through the prefix's onTextChange.
 */
package com.cybemex.dione.vds.core

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.InputFieldType
import com.cybemex.dione.vds.utils.PhoneNumberVisualTransformation
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface

/**
 * Height in dp of the shimmer placeholder shown while loading, applied as VDSInputFieldHeight.dp.
 */
const val VDSInputFieldHeight = 56

/**
 * isFocused comes from the caller and is not read from interactionSource here, so the credit card
 * mask and the inline action icon follow whatever the caller passes. When isError and isSuccess
 * are both true, error wins for the feedback text, trailing icon, container color and indicator
 * color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VDSInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    optional: Boolean = false,
    helperText: String = "",
    errorText: String = "",
    successText: String = "",
    textColor: Color? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    surface: Surface = Surface.Light,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    isError: Boolean = false,
    isSuccess: Boolean = false,
    isFocused: Boolean = false,
    isLoading: Boolean = false,
    inputFieldType: InputFieldType = InputFieldType.TextInput,
    prependNonEditableText: PrependNonEditableText? = null,
    maskToggleShow: Boolean = true
) {

    /**
     * The full text including the non-editable prefix, reset whenever `value` changes.
     */
    var lastFullTextValue by remember(value) { mutableStateOf(value) }

    // The smart cast is not used below, so later branches cast inputFieldType to
    // InputFieldType.Password explicitly before reading its members.
    val hasPasswordTransformation =
        inputFieldType is InputFieldType.Password

    /**
     * Masks hidden passwords and security codes, and credit card numbers while the field
     * is not focused. Phone numbers get phone number formatting.
     */
    val visualTransformation: VisualTransformation =
        if (hasPasswordTransformation && !(inputFieldType as InputFieldType.Password).showPassword ||
            inputFieldType is InputFieldType.SecurityCode ||
            inputFieldType is InputFieldType.CreditCard && !isFocused
        ) {
            // In Kotlin, && binds tighter than ||, so this masks in three cases: a Password whose
            // showPassword is false, any SecurityCode, or a CreditCard while unfocused. A focused
            // CreditCard falls through to None and shows its digits.
            PasswordVisualTransformation()
        } else if (inputFieldType is InputFieldType.PhoneNumber) {
            // This is only reached when none of the masking cases matched, so phone numbers are
            // formatted but never masked.
            PhoneNumberVisualTransformation()
        } else {
            VisualTransformation.None
        }

    /**
     * Text displayed beneath the input field: the error text, the success text or the helper text.
     */
    val prominenceText = remember(isError, isSuccess, errorText, successText, helperText) {
        // Because isError is checked first, an error with an empty errorText shows an empty line
        // even if successText is set.
        when {
            isError -> errorText
            isSuccess -> successText
            else -> helperText
        }
    }

    // The branch order sets precedence: Password, then InlineAction, then isError, then isSuccess.
    // A Password field in error therefore keeps its toggle link, with the error icon inside it,
    // instead of the plain error icon. A null result leaves DecorationBox without a trailing slot.
    val trailingIcon: @Composable (() -> Unit)? = when {
        hasPasswordTransformation -> {
            {
                // With maskToggleShow false the lambda is still non-null but draws nothing.
                if (maskToggleShow) {
                    VDSTextLink(
                        (inputFieldType as InputFieldType.Password).toggleButton,
                        size = Size.Large,
                        surface = surface,
                        label = null
                    ) {
                        Row(horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x2)) {
                            if (isError) {
                                Icon(
                                    painter = painterResource(R.drawable.error),
                                    contentDescription = null,
                                    modifier = Modifier.size(18.dp)
                                )
                            }
                            // The label reads "Show" while showPassword is false and "Hide"
                            // otherwise. Nothing here changes showPassword, so the caller must
                            // pass a new InputFieldType to flip the mask.
                            Text(
                                if (!(inputFieldType as InputFieldType.Password).showPassword) "Show" else "Hide",
                            )
                        }
                    }
                }
            }
        }

        inputFieldType is InputFieldType.InlineAction -> {
            {
                // The error icon replaces the action link only while the field is unfocused; once
                // focused, the action link returns even if isError is still true.
                if (!isFocused && isError) {
                    Icon(
                        painter = painterResource(R.drawable.error),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                    )
                } else {
                    VDSTextLink(
                        inputFieldType.action,
                        size = Size.Large,
                        surface = surface,
                        label = null
                    ) {
                        Text(
                            inputFieldType.label,
                        )
                    }
                }
            }
        }

        // Only reached for types other than Password and InlineAction. The tint follows the
        // surface instead of the color set for error trailing icons.
        isError -> {
            {
                Icon(
                    painter = painterResource(R.drawable.error),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = if (surface == Surface.Light) VDSTheme.colors.elements.primaryOnLight else VDSTheme.colors.elements.primaryOnDark
                )
            }
        }

        isSuccess -> {
            {
                // The success check is drawn at 24dp, while every error icon in this file is 18dp.
                VDSStaticIcon(
                    resName = R.drawable.check,
                    modifier = Modifier
                        .size(24.dp)
                )
            }
        }

        else -> {
            null
        }
    }

    // Only CreditCard gets a leading element, a 120 by 18 dp VDSCreditCardLegal; every other type
    // passes null.
    val leadingIcon: @Composable (() -> Unit)? = when (inputFieldType) {
        is InputFieldType.CreditCard -> {
            { VDSCreditCardLegal(modifier = Modifier.size(120.dp, 18.dp)) }
        }

        else -> {
            null
        }
    }

    // The same color feeds both the focused and unfocused container, so focus never changes the
    // background; only error or success does.
    val containerColor = when {
        isError -> if (surface == Surface.Light) {
            VDSTheme.colors.feedback.errorBackgroundLight
        } else {
            VDSTheme.colors.feedback.errorBackgroundDark
        }

        isSuccess -> if (surface == Surface.Light) {
            VDSTheme.colors.feedback.successBackgroundLight
        } else {
            VDSTheme.colors.feedback.successBackgroundDark
        }

        else -> surface.surfaceColor
    }

    // Used only for the unfocused indicator; the focused indicator always uses
    // surface.onSurfaceColor.
    val indicatorColor = when {
        isError -> if (surface == Surface.Light) {
            VDSTheme.colors.feedback.errorOnLight
        } else {
            VDSTheme.colors.feedback.errorOnDark
        }

        isSuccess -> if (surface == Surface.Light) {
            VDSTheme.colors.feedback.successOnLight
        } else {
            VDSTheme.colors.feedback.successOnDark
        }

        else -> if (surface == Surface.Light) {
            VDSTheme.colors.elements.secondaryOnLight
        } else {
            VDSTheme.colors.elements.secondaryOnDark
        }
    }

    // The error* entries take effect when isError reaches DecorationBox and ContainerBox, and they
    // match the error background already chosen in containerColor. Disabled entries all use the
    // surface's disabled color, while the disabled container color is left to the
    // TextFieldDefaults default.
    val textFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        unfocusedIndicatorColor = indicatorColor,
        cursorColor = surface.onSurfaceColor,
        disabledIndicatorColor = if (surface == Surface.Light) VDSTheme.colors.interactive.disabledOnLight else VDSTheme.colors.interactive.disabledOnDark,
        disabledTextColor = if (surface == Surface.Light) VDSTheme.colors.interactive.disabledOnLight else VDSTheme.colors.interactive.disabledOnDark,
        disabledLeadingIconColor = if (surface == Surface.Light) VDSTheme.colors.interactive.disabledOnLight else VDSTheme.colors.interactive.disabledOnDark,
        disabledTrailingIconColor = if (surface == Surface.Light) VDSTheme.colors.interactive.disabledOnLight else VDSTheme.colors.interactive.disabledOnDark,
        errorIndicatorColor = if (surface == Surface.Light) VDSTheme.colors.feedback.errorOnLight else VDSTheme.colors.feedback.errorOnDark,
        errorCursorColor = surface.onSurfaceColor,
        errorContainerColor = if (surface == Surface.Light) VDSTheme.colors.feedback.errorBackgroundLight else VDSTheme.colors.feedback.errorBackgroundDark,
        errorLeadingIconColor = surface.onSurfaceColor,
        errorTrailingIconColor = if (surface == Surface.Light) VDSTheme.colors.elements.secondaryOnLight else VDSTheme.colors.elements.secondaryOnDark,
        errorTextColor = surface.onSurfaceColor,
        focusedIndicatorColor = surface.onSurfaceColor,
        focusedLeadingIconColor = surface.onSurfaceColor,
        focusedTrailingIconColor = surface.onSurfaceColor,
        focusedTextColor = surface.onSurfaceColor,
        unfocusedLeadingIconColor = surface.onSurfaceColor,
        unfocusedTextColor = surface.onSurfaceColor,
        unfocusedTrailingIconColor = surface.onSurfaceColor,
    )

    // Three stacked parts spaced by x2: the label row, the field or its shimmer, and the feedback
    // text.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x2)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x1)) {
            Text(
                text = label,
                style = VDSTheme.typography.bodySmallRegular,
                color = if (enabled) {
                    surface.onSurfaceColor
                } else if (surface == Surface.Light) {
                    VDSTheme.colors.interactive.disabledOnLight
                } else {
                    VDSTheme.colors.interactive.disabledOnDark
                }
            )
            // The optional suffix always uses the secondary color, even when the field is disabled
            // and the label beside it is greyed.
            if (optional) {
                Text(
                    text = "\u2014  Optional",
                    style = VDSTheme.typography.bodySmallRegular,
                    color = if (surface == Surface.Light) {
                        VDSTheme.colors.elements.secondaryOnLight
                    } else {
                        VDSTheme.colors.elements.secondaryOnDark
                    }
                )
            }
        }

        // Only the field area crossfades when isLoading flips; the label row and feedback text sit
        // outside and stay visible during loading.
        Crossfade(targetState = isLoading, label = "VDSInputField loading anim") { loading ->
            if (loading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(VDSInputFieldHeight.dp)
                        .clip(MediumTileContainerShape)
                        .shimmerEffect()
                )
                // Leaving early skips both the field and the prefix overlay, so the shimmer box is
                // the only content while loading.
                return@Crossfade
            }

            // Copies the font settings of bodyLargeRegular but takes its color from enabled and
            // surface; textColor is not applied to the typed text.
            val textStyle = TextStyle(
                fontFamily = VDSTheme.typography.bodyLargeRegular.fontFamily,
                fontSize = VDSTheme.typography.bodyLargeRegular.fontSize,
                fontWeight = VDSTheme.typography.bodyLargeRegular.fontWeight,
                letterSpacing = VDSTheme.typography.bodyLargeRegular.letterSpacing,
                lineHeight = VDSTheme.typography.bodyLargeRegular.lineHeight,
                color = if (enabled) {
                    surface.onSurfaceColor
                } else if (surface == Surface.Light) {
                    VDSTheme.colors.interactive.disabledOnLight
                } else {
                    VDSTheme.colors.interactive.disabledOnDark
                },
            )

            // value holds only the editable part, since the prefix is never inserted into it, and
            // edits go straight to the caller's onValueChange.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(surface.onSurfaceColor),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = if (prependNonEditableText == null) {
                            value
                        } else {
                            // This call runs while the decoration box composes and returns Unit,
                            // so the branch still yields value. For example, a prefix "+1 " and a
                            // value "555" store "+1 555" and report it when it differs from
                            // lastFullTextValue.
                            handleOnTextChange(value, prependNonEditableText, lastFullTextValue) {
                                lastFullTextValue = it
                            }
                            value
                        },
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = true,
                        visualTransformation = visualTransformation,
                        interactionSource = interactionSource,
                        isError = isError,
                        leadingIcon = leadingIcon,
                        trailingIcon = trailingIcon,
                        colors = textFieldColors,
                        // Leaves room for the non-editable prefix drawn over the field
                        contentPadding = if (prependNonEditableText == null) {
                            TextFieldDefaults.contentPaddingWithoutLabel()
                        } else {
                            // The width is measured with only the bodyLargeRegular font size,
                            // while the overlay also applies prependNonEditableText.style. Start
                            // padding is x4 plus that width, which matches the overlay's own x4
                            // start inset, so the typed text begins just after the prefix.
                            val textWidth = getTextWidth(
                                prependNonEditableText.text,
                                TextStyle(fontSize = VDSTheme.typography.bodyLargeRegular.fontSize)
                            )
                            TextFieldDefaults.contentPaddingWithoutLabel(start = VDSTheme.space.x4 + textWidth)
                        },
                        container = {
                            TextFieldDefaults.ContainerBox(
                                enabled = enabled,
                                isError = isError,
                                interactionSource = interactionSource,
                                colors = textFieldColors,
                                shape = MediumTileContainerShape
                            )
                        }
                    )
                }
            )

            // Crossfade places its content in a Box, so this Text is stacked over the field
            // instead of below it; the x5 top padding lines it up vertically with the input text.
            if (prependNonEditableText != null) {
                Text(
                    text = prependNonEditableText.text,
                    modifier = Modifier.padding(
                        start = VDSTheme.space.x4,
                        top = VDSTheme.space.x5
                    ),
                    color = prependNonEditableText.color,
                    fontSize = VDSTheme.typography.bodyLargeRegular.fontSize,
                    style = prependNonEditableText.style
                )
            }
        }

        // A non-null textColor overrides both the enabled and disabled colors of the feedback
        // line.
        Text(
            text = prominenceText,
            style = VDSTheme.typography.bodySmallRegular,
            color = textColor ?: if (enabled) {
                surface.onSurfaceColor
            } else if (surface == Surface.Light) {
                VDSTheme.colors.interactive.disabledOnLight
            } else {
                VDSTheme.colors.interactive.disabledOnDark
            }
        )
    }
}

@Composable
fun getTextWidth(text: String, style: TextStyle): Dp {
    // Remembering the measurer keeps one instance across recompositions, but measure still runs on
    // every call.
    val textMeasurer = rememberTextMeasurer()
    val textLayoutResult = textMeasurer.measure(
        text = AnnotatedString(text),
        style = style
    )
    // The layout width is in pixels and is converted with the current density; for example, 48px
    // at a density of 2 gives 24dp.
    return with(LocalDensity.current) { textLayoutResult.size.width.toDp() }
}

/**
 * Stores the prefixed text and reports it through `onTextChange` when it differs from the last
 * full text; a text that is only the prefix is reported as empty.
 */
fun handleOnTextChange(
    value: String,
    prependNonEditableText: PrependNonEditableText,
    lastFullTextValue: String,
    onLastFullTextValueChange: (String) -> Unit
) {
    // The prefix always comes first; for example, prefix "+1 " with value "" gives "+1 ".
    val fullTextValue = prependNonEditableText.text + value
    // The full text is stored on every call, whether or not it is reported below.
    onLastFullTextValueChange(fullTextValue)
    // Reporting only on a difference stops repeated compositions with the same text from calling
    // onTextChange again. In the example above, "+1 " equals the prefix, so "" is reported.
    if (lastFullTextValue != fullTextValue) {
        prependNonEditableText.onTextChange(
            if (fullTextValue == prependNonEditableText.text) {
                ""
            } else {
                fullTextValue
            }
        )
    }
}
