/*
 * Defines the VDS type scales. A composition local supplies a fallback for when no theme provides
 * one, and mVDSTypography builds the real scale of 28 styles from two local helpers, so each
 * regular and bold pair shares the same size and line height.
 */
package com.cybemex.dione.vds.designTokens

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The type scale provided by [VDSTheme]; without a provider every style is the default TextStyle. */
val LocalVDSTypography = staticCompositionLocalOf {
    // The fallback style is passed positionally for every slot.
    val d = TextStyle.Default
    // These are positional arguments, so their count and order must match VDSTypography's
    // constructor.
    VDSTypography(
        d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d, d
    )
}

/**
 * The VDS type scale: each step in a regular and a bold weight, in the system font family.
 * [context] is the composition's context the theme builds the scale for.
 */
@Suppress("UNUSED_PARAMETER")
fun mVDSTypography(context: Context): VDSTypography {
    // Family and weight are fixed here. Line height is passed separately because large steps set
    // it below the font size, for example 144 sp text on a 136 sp line.
    fun regular(size: TextUnit, lineHeight: TextUnit) = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = size,
        lineHeight = lineHeight
    )

    // Copies the regular style and changes only the weight. For example, bodyLargeBold and
    // bodyLargeRegular are both 16 sp on 20 sp.
    fun bold(size: TextUnit, lineHeight: TextUnit) = regular(size, lineHeight).copy(fontWeight = FontWeight.Bold)

    // Named arguments make the order irrelevant. Some feature and title steps match: featureXSmall
    // and titleXXLarge are both 64 sp on 64 sp.
    return VDSTypography(
        featureXLargeRegular = regular(144.sp, 136.sp),
        featureLargeRegular = regular(128.sp, 120.sp),
        featureMediumRegular = regular(96.sp, 88.sp),
        featureSmallRegular = regular(80.sp, 76.sp),
        featureXSmallRegular = regular(64.sp, 64.sp),
        featureXLargeBold = bold(144.sp, 136.sp),
        featureLargeBold = bold(128.sp, 120.sp),
        featureMediumBold = bold(96.sp, 88.sp),
        featureSmallBold = bold(80.sp, 76.sp),
        featureXSmallBold = bold(64.sp, 64.sp),
        titleXXLargeRegular = regular(64.sp, 64.sp),
        titleXLargeRegular = regular(48.sp, 48.sp),
        titleLargeRegular = regular(32.sp, 36.sp),
        titleMediumRegular = regular(24.sp, 28.sp),
        titleSmallRegular = regular(20.sp, 24.sp),
        titleXXLargeBold = bold(64.sp, 64.sp),
        titleXLargeBold = bold(48.sp, 48.sp),
        titleLargeBold = bold(32.sp, 36.sp),
        titleMediumBold = bold(24.sp, 28.sp),
        titleSmallBold = bold(20.sp, 24.sp),
        bodyLargeRegular = regular(16.sp, 20.sp),
        bodyMediumRegular = regular(14.sp, 18.sp),
        bodySmallRegular = regular(12.sp, 16.sp),
        bodyMicroRegular = regular(11.sp, 14.sp),
        bodyLargeBold = bold(16.sp, 20.sp),
        bodyMediumBold = bold(14.sp, 18.sp),
        bodySmallBold = bold(12.sp, 16.sp),
        bodyMicroBold = bold(11.sp, 14.sp)
    )
}
