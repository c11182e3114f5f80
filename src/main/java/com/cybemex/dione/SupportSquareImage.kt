/*
 * Plays the support video from a fixed address in a video player.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

@Composable
fun SupportSquareImage() {
    VideoPlayer("https://cdn.example/is/content/BrandMedia/Titan3-4_SS_get_support_square")
}
