/*
 * Groups a complete set of Compose text styles into one immutable value, so a typography scale can
 * be passed, compared or copied as a unit.
 */
package com.cybemex.dione.vds.designTokens

import androidx.compose.ui.text.TextStyle

/**
 * No field has a default and none is nullable, so every style must be supplied. copy() can replace
 * single styles, and equality compares all twenty-eight. Feature and title span five sizes each
 * and body four, each in regular and bold.
 */
data class VDSTypography(
    val featureXLargeRegular: TextStyle,
    val featureLargeRegular: TextStyle,
    val featureMediumRegular: TextStyle,
    val featureSmallRegular: TextStyle,
    val featureXSmallRegular: TextStyle,
    val featureXLargeBold: TextStyle,
    val featureLargeBold: TextStyle,
    val featureMediumBold: TextStyle,
    val featureSmallBold: TextStyle,
    val featureXSmallBold: TextStyle,
    val titleXXLargeRegular: TextStyle,
    val titleXLargeRegular: TextStyle,
    val titleLargeRegular: TextStyle,
    val titleMediumRegular: TextStyle,
    val titleSmallRegular: TextStyle,
    val titleXXLargeBold: TextStyle,
    val titleXLargeBold: TextStyle,
    val titleLargeBold: TextStyle,
    val titleMediumBold: TextStyle,
    val titleSmallBold: TextStyle,
    val bodyLargeRegular: TextStyle,
    val bodyMediumRegular: TextStyle,
    val bodySmallRegular: TextStyle,
    val bodyMicroRegular: TextStyle,
    val bodyLargeBold: TextStyle,
    val bodyMediumBold: TextStyle,
    val bodySmallBold: TextStyle,
    val bodyMicroBold: TextStyle
)
