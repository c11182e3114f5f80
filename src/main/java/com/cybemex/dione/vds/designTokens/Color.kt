/*
 * Defines opaque ARGB palette constants and groups them into role sets (background, feedback,
 * interactive, elements) that together form a VDSColorScheme. There are two parallel sets. The
 * Local* instances fill every slot with Color.Unspecified and supply the default for
 * LocalVDSColorScheme, while the m* instances map each role to a palette color defined above.
 * Because the CompositionLocal default uses only the Unspecified set, code that reads
 * LocalVDSColorScheme without an enclosing provider gets Unspecified colors rather than an error.
 * Several roles reuse one palette color.
 */
package com.cybemex.dione.vds.designTokens

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Raw palette (no functional aliases) */
val VividRed = Color(0xFFEE0000)
/**
 * Each value is a packed 0xAARRGGBB Long, and the leading FF makes every palette color fully
 * opaque; for example, Gray20 has red, green and blue all equal to 0x33.
 */
val White    = Color(0xFFFFFFFF)
val Gray95   = Color(0xFFF6F6F6)
val Gray85   = Color(0xFFD8DADA)
val Gray65   = Color(0xFFA7A7A7)
val Gray44   = Color(0xFF6F7171)
val Gray20   = Color(0xFF333333)
val Gray11   = Color(0xFF1B1D1F)
val Black    = Color(0xFF000000)

/**
 * Within each hue group the constants run from lightest to darkest, and mPalette passes them in
 * this same declaration order.
 */
val Orange94 = Color(0xFFFFECE0)
val Orange83 = Color(0xFFFFCAAA)
val Orange71 = Color(0xFFFFA46D)
val Orange58 = Color(0xFFFF8027)
val Orange41 = Color(0xFFB95319)
val Orange24 = Color(0xFF732706)
val Orange17 = Color(0xFF561701)

val Yellow94 = Color(0xFFFFF9DE)
val Yellow87 = Color(0xFFFFF4BC)
val Yellow74 = Color(0xFFFFE97A)
val Yellow53 = Color(0xFFFED60E)
val Yellow39 = Color(0xFFBC9F0A)
val Yellow20 = Color(0xFF635305)
val Yellow15 = Color(0xFF4B3F04)

val Blue94 = Color(0xFFE3F2FD)
val Blue82 = Color(0xFFAAD8F9)
val Blue62 = Color(0xFF4AABF2)
val Blue46 = Color(0xFF0089EC)
val Blue38 = Color(0xFF006FC1)
val Blue21 = Color(0xFF003E6C)
val Blue15 = Color(0xFF002C4D)

val Green91 = Color(0xFFDCF5E6)
val Green77 = Color(0xFFA4E6BD)
val Green61 = Color(0xFF63D48E)
val Green36 = Color(0xFF00B845)
val Green26 = Color(0xFF008331)
val Green15 = Color(0xFF004B1C)
val Green10 = Color(0xFF003514)

val Pink87 = Color(0xFFFEBFE8)
val Pink76 = Color(0xFFFC89D5)
val Pink62 = Color(0xFFFB42BC)
val Pink46 = Color(0xFFB9318B)
val Pink25 = Color(0xFF671B4E)

val Purple85 = Color(0xFFEDB9FB)
val Purple75 = Color(0xFFE084F9)
val Purple60 = Color(0xFFCE3DF5)
val Purple39 = Color(0xFF84279E)
val Purple20 = Color(0xFF461553)

/** Default palette with every color unspecified. */
internal val LocalPalette = Palette(
    // Reds
    Color.Unspecified,

    // Monochrome
    Color.Unspecified, // White
    Color.Unspecified, // Gray95
    Color.Unspecified, // Gray85
    Color.Unspecified, // Gray65
    Color.Unspecified, // Gray44
    Color.Unspecified, // Gray20
    Color.Unspecified, // Gray11
    Color.Unspecified, // Black

    // Orange
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,

    // Yellow
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,

    // Blue
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,

    // Green
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,

    // Pink
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,

    // Purple
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
    Color.Unspecified,
)
/**
 * The arguments are positional, so all five Background slots get Unspecified whatever their field
 * order.
 */
internal val LocalBackground = Background(
    Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified
)

/**
 * There are sixteen values, one per Feedback property, and the count must match Feedback's
 * constructor parameters for this to compile.
 */
internal val LocalFeedback = Feedback(
    Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
    Color.Unspecified, Color.Unspecified, Color.Unspecified,Color.Unspecified,
    Color.Unspecified, Color.Unspecified,Color.Unspecified, Color.Unspecified,
    Color.Unspecified, Color.Unspecified, Color.Unspecified
)

/**
 * There are ten values, matching the ten named roles set in mInteractive.
 */
internal val LocalInteractive = Interactive(
    Color.Unspecified, Color.Unspecified, Color.Unspecified,
    Color.Unspecified,Color.Unspecified, Color.Unspecified,
    Color.Unspecified,Color.Unspecified, Color.Unspecified,
    Color.Unspecified
)

/**
 * There are seven values, one for each Elements property.
 */
internal val LocalElements = Elements(
    Color.Unspecified,Color.Unspecified,Color.Unspecified,
    Color.Unspecified,Color.Unspecified,Color.Unspecified,
    Color.Unspecified
)

/**
 * Because this is a staticCompositionLocalOf, providing a different scheme recomposes the whole
 * subtree under the provider instead of tracking individual readers.
 */
val LocalVDSColorScheme = staticCompositionLocalOf {
    // The lambda runs only when no provider supplies a value, and it builds a scheme whose colors
    // are all Unspecified.
    VDSColorScheme(LocalPalette, LocalBackground, LocalFeedback, LocalInteractive, LocalElements)
}

/**
 * Arguments are positional, so swapping two colors still compiles but silently exchanges their
 * fields; for example, passing Gray85 before Gray95 would swap those two slots.
 */
internal val mPalette = Palette(
    VividRed,
    White, Gray95, Gray85, Gray65, Gray44, Gray20, Gray11, Black,
    Orange94, Orange83, Orange71, Orange58, Orange41, Orange24, Orange17,
    Yellow94, Yellow87, Yellow74, Yellow53, Yellow39, Yellow20, Yellow15,
    Blue94, Blue82, Blue62, Blue46, Blue38, Blue21, Blue15,
    Green91, Green77, Green61, Green36, Green26, Green15, Green10,
    Pink87, Pink76, Pink62, Pink46, Pink25,
    Purple85, Purple75, Purple60, Purple39, Purple20
)

/**
 * brandHighlight is the same VividRed that mElements uses for its own brandHighlight.
 */
internal val mBackground = Background(
    primaryLight = White,
    primaryDark = Black,
    secondaryLight = Gray95,
    secondaryDark = Gray11,
    brandHighlight = VividRed
)

/**
 * For each feedback kind the on-light color is darker than the on-dark one, except warning, where
 * both use Yellow53.
 */
internal val mFeedback = Feedback(
    errorOnLight = Orange41,
    errorOnDark = Orange58,
    errorBackgroundLight = Orange94,
    errorBackgroundDark = Orange17,
    warningOnLight = Yellow53,
    warningOnDark = Yellow53,
    warningBackgroundLight = Yellow94,
    warningBackgroundDark = Yellow15,
    informationOnLight = Blue38,
    informationOnDark = Blue46,
    informationBackgroundLight = Blue94,
    informationBackgroundDark = Blue15,
    successOnLight = Green26,
    successOnDark = Green36,
    successBackgroundLight = Green91,
    successBackgroundDark = Green10
)

/**
 * Some roles share a value, such as activeOnLight and scrollThumbOnLight, but remain separate fields so each can
 * change alone.
 */
internal val mInteractive = Interactive(
    activeOnLight = Gray44,
    activeOnDark = Gray65,
    disabledOnLight = Gray85,
    disabledOnDark = Gray20,
    scrollThumbOnLight = Gray44,
    scrollThumbOnDark = Gray65,
    scrollThumbHoverOnLight = Gray20,
    scrollThumbHoverOnDark = Gray85,
    scrollTrackOnLight = Gray85,
    scrollTrackOnDark = Gray20
)

/**
 * The secondary and low-contrast roles reuse mInteractive's active and disabled grays:
 * Gray44/Gray65 and Gray85/Gray20.
 */
internal val mElements = Elements(
    primaryOnLight   = Black,
    primaryOnDark    = White,
    secondaryOnLight = Gray44,
    secondaryOnDark  = Gray65,
    brandHighlight   = VividRed,
    lowContrastOnLight = Gray85,
    lowContrastOnDark  = Gray20
)
