/*
 * Holds two setup screens, one to continue without the 5G Compass and one to retry it, that share
 * the same entry logic. Each registers an effect that reads the view model's step once. On
 * COMPLETED it calls startSscd and shows a YES/NO dialog whose answer is sent back through
 * setNextStep. On NONE it moves the step to STARTED_SSCD. Both screens then draw through
 * SetupStepContent, which stacks an optional image, a title block and the caller's actions at the
 * bottom. SetupActionButtons turns optional labels into a button group.
 */
package com.cybemex.dione

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Shows the continue-without-compass page, with ContinueSetupContent as its bottom actions.
 */
@Composable
fun CompassSetupScreen(
    viewModel: AntennaViewModel,
    surface: Surface = Surface.Light,
) {
    val appContext = LocalContext.current

    val lifecycleOwner = LocalLifecycleOwner.current
    val currentStep = viewModel.stepState.value
    var statusText = viewModel.statusTextState.value

    val rememberedText = remember { mutableStateOf("") }
    // Keyed on lifecycleOwner, so the block runs when the page enters composition or the owner
    // changes, not on every recomposition. The step is read inside the effect, so a later step
    // change does not re-run this block.
    DisposableEffect(lifecycleOwner) {
        // Kept outside the branch so onDispose can reach it; it stays null unless the step was
        // COMPLETED, and then dismiss is skipped.
        var dialog: androidx.appcompat.app.AlertDialog? = null
        if (viewModel.stepState.value == AntennaViewModel.SETUP_STEPS.COMPLETED) {
            viewModel.startSscd()
            // AlertDialog.Builder.show() returns the dialog it shows, so the result of let is the
            // live dialog that onDispose may dismiss.
            dialog = androidx.appcompat.app.AlertDialog.Builder(appContext).let {
                it.setMessage("Are you sure you want to proceed without the 5G Compass?")
                // With step COMPLETED, YES passes COMPLETED as currentState to setNextStep, while
                // NO passes STOPPED_SSCD.
                it.setPositiveButton("YES") { _, _ ->
                    viewModel.setNextStep(currentState = AntennaViewModel.SETUP_STEPS.COMPLETED)
                }

                it.setNegativeButton("NO") { _, _ ->
                    viewModel.setNextStep(currentState = AntennaViewModel.SETUP_STEPS.STOPPED_SSCD)
                }
                // Back presses and taps outside cannot close the dialog, so one of the two
                // setNextStep calls runs unless the owner is destroyed first.
                it.setCancelable(false)
                it.show()
            }
        } else if (viewModel.stepState.value == AntennaViewModel.SETUP_STEPS.NONE) {
            viewModel.setNextStep(AntennaViewModel.SETUP_STEPS.STARTED_SSCD)
        }
        onDispose {
            // Only a destroyed owner drops the dialog: a step change that swaps this page for the
            // retry page leaves it up for the user's answer.
            if (lifecycleOwner.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) dialog?.dismiss()

        }
    }
    // Title, message and image are fixed here; only the bottom actions come from
    // ContinueSetupContent.
    SetupStepContent(
        surface = surface,
        title = "Let's continue setup without the 5G Compass.",
        message = "Looks like the 5G Compass isn't available at the moment. Don't worry we'll get you up and running without it",
        imageUrl = "https://images.example/is/image/media/Titan3_SS_device_lifestyle_square",
        content = {
            ContinueSetupContent(
                viewModel = viewModel,
            )
        }
    )
}

/**
 * Same entry effect as CompassSetupScreen, with its own title, message and image and
 * RetryDialogContent as the bottom actions.
 */
@Composable
fun RetryCompassScreen(
    viewModel: AntennaViewModel,
    surface: Surface = Surface.Light,
) {
    val appContext = LocalContext.current

    val lifecycleOwner = LocalLifecycleOwner.current
    val currentStep = viewModel.stepState.value
    var statusText = viewModel.statusTextState.value

    val rememberedText = remember { mutableStateOf("") }
    DisposableEffect(lifecycleOwner) {
        var dialog: androidx.appcompat.app.AlertDialog? = null
        if (viewModel.stepState.value == AntennaViewModel.SETUP_STEPS.COMPLETED) {
            viewModel.startSscd()
            dialog = androidx.appcompat.app.AlertDialog.Builder(appContext).let {
                it.setMessage("Are you sure you want to proceed without the 5G Compass?")
                it.setPositiveButton("YES") { _, _ ->
                    viewModel.setNextStep(currentState = AntennaViewModel.SETUP_STEPS.COMPLETED)
                }

                it.setNegativeButton("NO") { _, _ ->
                    viewModel.setNextStep(currentState = AntennaViewModel.SETUP_STEPS.STOPPED_SSCD)
                }
                it.setCancelable(false)
                it.show()
            }
        } else if (viewModel.stepState.value == AntennaViewModel.SETUP_STEPS.NONE) {
            viewModel.setNextStep(AntennaViewModel.SETUP_STEPS.STARTED_SSCD)
        }
        // Same rule as in CompassSetupScreen: the dialog is dismissed only when the owner is
        // destroyed.
        onDispose {
            if (lifecycleOwner.lifecycle.currentState == androidx.lifecycle.Lifecycle.State.DESTROYED) dialog?.dismiss()

        }
    }
    SetupStepContent(
        surface = surface,
        title = "Try the 5G Compass again or continue setup without it.",
        message = "Don't worry, either way we'll get you up and running.",
        imageUrl = "https://images.example/is/image/media/5G_Compass_Intro_Square?scl=1",
        content = {
            RetryDialogContent(
                viewModel = viewModel,
            )
        }
    )
}

/**
 * Null imageUrl drops the image, null message drops the subtitle, and null title shows empty text.
 */
@Composable
fun SetupStepContent(
    surface: Surface,
    title: String?,
    message: String?,
    imageUrl: String?,
    content: @Composable () -> Unit,
) {
    Box {
        Column(
            modifier = Modifier.fillMaxSize().background(color = surface.surfaceColor)
        ) {

            // The whole image row is skipped when imageUrl is null, so the title moves up to the
            // top.
            imageUrl?.let {
                // Remote image loader, stretched to the full width
                k2_2.a(
                    it,
                    "content image",
                    Modifier.fillMaxWidth(),
                    ContentScale.FillWidth,
                    currentComposer,
                    1573296
                )
            }

            // The subtitle slot gets a composable only when message is non-null; otherwise null is
            // passed and no subtitle is drawn.
            VDSTitleLookup(
                surface = surface,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = VDSTheme.space.x4)
                    .padding(horizontal = VDSTheme.space.x4),
                subtitle = message?.let { { Text(text = it) } },
                title = { Text(text = title.orEmpty()) },
            )

            // Pushes the action content to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))

            // Because of the weighted spacer above, this content sits at the bottom whatever its
            // height.
            content()

            // Keeps an x4 gap between the actions and the bottom edge.
            Spacer(modifier = Modifier.height(VDSTheme.space.x4))
        }
    }
}

/**
 * A null label leaves that button out. A null click callback is still passed on with the label.
 */
@Composable
fun SetupActionButtons(
    primaryLabel: String?,
    secondaryLabel: String?,
    onPrimary: (() -> Unit)?,
    onSecondary: (() -> Unit)?

) {
    // Fraction 1.0F spans the full width, like fillMaxWidth().
    VDSButtonGroup(
        modifier = Modifier
            .fillMaxWidth(fraction = 1.0F)
            .padding(horizontal = VDSTheme.space.x4),
        primaryButton = primaryLabel?.let {
            { ButtonLambda(label = primaryLabel, onClick = onPrimary) }
        },

        secondaryButton = secondaryLabel?.let {
            {
                SecondaryButtonContent2(
                    label = secondaryLabel,
                    onSecondary = onSecondary
                )
            }
        }
    )
}
