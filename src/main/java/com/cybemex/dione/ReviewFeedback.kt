/*
 * Renders a feedback screen where the user picks a star rating from one to five, may type a
 * review, and then submits or skips. ReviewScreen owns the saveable state (rating, review text,
 * required flag) and passes it down to ReviewForm as plain values plus callbacks, so nothing below
 * ReviewScreen holds state. StarRating turns the rating into a fill fraction for each star, and
 * StarIcon draws an outline star under a filled star clipped horizontally to that fraction.
 * Submitting with no rating only raises the required flag, which shows a prompt and changes the
 * outline tint; the next star tap clears it.
 */
package com.cybemex.dione

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import com.pelvatix.homeapp.R

// Clip shape for each star's touch target
val roundedSquareShape = GenericShape { size, _ ->
    addRoundRect(RoundRect(size.toRect(), CornerRadius(size.minDimension / 4f)))
}

val noOpStarClick: (Int) -> Unit = {}

@Composable
internal fun ReviewScreen(
    viewModel: SetupViewModel,
    surface: Surface
) {
    // The rating is a Float although taps deliver whole numbers, because StarRating computes
    // fractional fills from it; 0f stands for no rating yet. rememberSaveable keeps all three
    // values across recomposition and saved-state restore.
    var currentStarRating by rememberSaveable { mutableStateOf(0f) }
    var currentReview by rememberSaveable { mutableStateOf("") }
    // Becomes true only when submit is pressed at 0f, and goes back to false on the next star tap,
    // so the prompt disappears as soon as a rating is chosen.
    var currentIsReviewRequired by rememberSaveable { mutableStateOf(false) }

    val modifier = Modifier.fillMaxSize().padding(horizontal = VDSTheme.space.x4)

    ReviewForm(
        modifier = modifier,
        surface = surface,
        starRating = currentStarRating,
        review = currentReview,
        isReviewRequired = currentIsReviewRequired,
        onReviewChange = { currentReview = it },
        onStarClick = { starRating ->
            currentStarRating = starRating.toFloat()
            currentIsReviewRequired = false
        },
        onSubmit = {
            // A rating is mandatory before the feedback can be sent
            if (currentStarRating == 0f) {
                // ReviewForm reads this flag to show the rating prompt, and StarIcon reads it to
                // tint the outlines with tintColor instead of the track color.
                currentIsReviewRequired = true
            } else {
                // The current values are wrapped in fresh MutableState objects and the action is
                // invoked at once. These states are not remembered or tied to the saveable
                // variables above, so anything the action writes into them does not reach this
                // screen's state.
                SubmitFeedbackAction(viewModel, mutableStateOf(currentStarRating), mutableStateOf(false), mutableStateOf(currentReview))()
            }
        },
        onSkip = { RepositionInitAction(viewModel)() }
    )
}

/**
 * Stateless layout: every value arrives as a parameter and every edit leaves through a callback,
 * so the caller decides what a tap or keystroke changes.
 */
@Composable
internal fun ReviewForm(
    modifier: Modifier,
    surface: Surface,
    starRating: Float,
    review: String,
    isReviewRequired: Boolean,
    onReviewChange: (String) -> Unit,
    onStarClick: (Int) -> Unit,
    onSubmit: () -> Unit,
    onSkip: () -> Unit
) = Column(modifier = modifier) {
    // Top gap, title, then a gap before the stars; the spacing tokens come from VDSTheme so they
    // follow the design system's scale.
    Spacer(modifier = Modifier.height(VDSTheme.space.x6))
    VDSTitleLookup(
        surface = surface,
        use = Use.Secondary
    ) {
        Text(text = stringResource(R.string.dione_lib_rate_label))
    }
    Spacer(modifier = Modifier.height(VDSTheme.space.x5))

    // Stars
    StarRating(
        starRating = starRating,
        modifier = Modifier.height(VDSTheme.space.x8),
        isReviewRequired = isReviewRequired,
        onClick = onStarClick
    )
    // Shown only while a submit without a rating is pending; it adds its own gap so the layout
    // below shifts down rather than overlapping.
    if (isReviewRequired) {
        Spacer(modifier = Modifier.height(VDSTheme.space.x5))
        Text(
            text = "Please provide a rating.",
            style = VDSTheme.typography.bodyMicroRegular,
            color = VDSTheme.colors.palette.gray44
        )
    }

    Spacer(modifier = Modifier.height(VDSTheme.space.x8))

    // Feedback section
    Text(
        text = "Please tell us what we can improve.",
        style = VDSTheme.typography.bodySmallRegular
    )
    Spacer(modifier = Modifier.height(VDSTheme.space.x1))
    // Fixed at 200dp tall and full width. Most colors follow the surface's own colors, and the
    // disabled, icon and selection colors pick the Light variant for Surface.Light and the dark
    // variant for any other surface.
    TextField(
        value = review,
        onValueChange = onReviewChange,
        textStyle = VDSTheme.typography.bodyMediumRegular,
        modifier = Modifier.height(200.dp).fillMaxWidth(),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = surface.surfaceColor,
            cursorColor = surface.onSurfaceColor,
            disabledTextColor = when (surface) {
                Surface.Light -> VDSTheme.colors.interactive.disabledOnLight
                else -> VDSTheme.colors.interactive.disabledOnDark
            },
            disabledLeadingIconColor = when (surface) {
                Surface.Light -> VDSTheme.colors.elements.secondaryOnLight
                else -> VDSTheme.colors.elements.secondaryOnDark
            },
            disabledTrailingIconColor = when (surface) {
                Surface.Light -> VDSTheme.colors.elements.secondaryOnLight
                else -> VDSTheme.colors.elements.secondaryOnDark
            },
            errorCursorColor = surface.onSurfaceColor,
            errorContainerColor = surface.onSurfaceColor,
            errorLeadingIconColor = surface.onSurfaceColor,
            errorTrailingIconColor = when (surface) {
                Surface.Light -> VDSTheme.colors.elements.secondaryOnLight
                else -> VDSTheme.colors.elements.secondaryOnDark
            },
            errorTextColor = surface.onSurfaceColor,
            focusedLeadingIconColor = surface.onSurfaceColor,
            focusedTrailingIconColor = surface.onSurfaceColor,
            focusedTextColor = surface.onSurfaceColor,
            selectionColors = TextSelectionColors(
                handleColor = VDSTheme.colors.feedback.informationOnLight,
                backgroundColor = when (surface) {
                    Surface.Light -> VDSTheme.colors.elements.lowContrastOnLight
                    else -> VDSTheme.colors.elements.lowContrastOnDark
                }
            ),
            unfocusedContainerColor = surface.surfaceColor,
            unfocusedLeadingIconColor = surface.onSurfaceColor,
            unfocusedTextColor = surface.onSurfaceColor,
            unfocusedTrailingIconColor = surface.onSurfaceColor,
            focusedIndicatorColor = surface.onSurfaceColor
        )
    )

    Spacer(modifier = Modifier.height(VDSTheme.space.x8))
    // Inside the Column this weighted spacer takes all leftover height, pushing the button group
    // to the bottom; the fixed spacer above keeps a minimum gap when the content is tall.
    Spacer(modifier = Modifier.weight(1f, fill = true))

    // Buttons
    VDSButtonGroup(
        modifier = Modifier.fillMaxWidth(),
        primaryButton = {
            VDSButton(
                onClick = onSubmit,
                modifier = Modifier.weight(1f),
                surface = surface,
                use = Use.Primary,
                label = stringResource(R.string.dione_lib_order_submit_button)
            )
        },
        secondaryButton = {
            VDSButton(
                onClick = onSkip,
                modifier = Modifier.weight(1f),
                surface = surface,
                use = Use.Secondary,
                label = stringResource(R.string.dione_lib_rate_skip_button)
            )
        }
    )
    // Bottom margin below the buttons.
    Spacer(modifier = Modifier.height(VDSTheme.space.x8))
}

@Composable
internal fun StarRating(
    starRating: Float,
    modifier: Modifier,
    tintColor: Color = Color.Black,
    isReviewRequired: Boolean,
    onClick: (Int) -> Unit
) {
    // The row's height comes from the caller's modifier, and each StarIcon fills that height and
    // stays square, so the star size scales with it.
    Row(
        modifier = modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        (1..5).forEach { position ->
            val fraction = position.toFloat().let { oneBasedStarPosition ->
                when {
                    // Stars strictly below the rating are full. With starRating = 3f, positions 1
                    // and 2 pass this test and get 1f.
                    starRating > oneBasedStarPosition -> 1f
                    // Picks the partly filled star. Position 3 with 3f gives 3 % 3 = 0 < 1, so the
                    // fill is 3 - 2 = 1f; position 4 gives 4 % 3 = 1, not below 1, so it falls to
                    // 0f. With starRating = 0f the remainder is NaN, the comparison is false, and
                    // every star gets 0f.
                    oneBasedStarPosition % starRating < 1f -> starRating - (oneBasedStarPosition - 1f)
                    else -> 0f
                }
            }
            // The lambda captures the 1-based position, so tapping the third star reports 3 to the
            // caller.
            StarIcon(
                fraction = fraction,
                tintColor = tintColor,
                isReviewRequired = isReviewRequired,
                onClick = { onClick(position) }
            )
        }
    }
}

/**
 * Draws one tappable star. The box fills the row height, and aspectRatio(1f) makes it square.
 * Because clip comes before clickable, the press indication is confined to the rounded square. The
 * outline's tint switches to tintColor while a rating is required, and the filled layer always
 * uses tintColor.
 */
@Composable
@Suppress("MagicNumber")
internal fun StarIcon(
    fraction: Float,
    tintColor: Color,
    isReviewRequired: Boolean,
    trackColor: Color = VDSTheme.colors.elements.lowContrastOnLight,
    onClick: () -> Unit
) = Box(
    modifier = Modifier.fillMaxHeight()
        .aspectRatio(1f)
        .clip(roundedSquareShape)
        .clickable { onClick() }
) {
    // Outline underneath, filled star clipped to the star's fraction on top
    Icon(
        painter = painterResource(R.drawable.vds_ic_star_outline_24px),
        contentDescription = null,
        tint = if (isReviewRequired) tintColor else trackColor,
        modifier = Modifier.fillMaxSize()
    )
    // Drawn second so it sits over the outline; only the clipped part of it is visible.
    Icon(
        painter = painterResource(R.drawable.vds_ic_star_filled_24px),
        contentDescription = null,
        tint = tintColor,
        modifier = Modifier.fillMaxSize().drawWithContent {
            // The clip keeps the left fraction of the width. With fraction 1f the whole star
            // shows, with 0f nothing shows, and with 0.5f on a 24-pixel icon only the left 12
            // pixels are drawn.
            clipRect(right = size.width * fraction) {
                this@drawWithContent.drawContent()
            }
        }
    )
}
