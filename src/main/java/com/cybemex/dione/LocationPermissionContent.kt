/*
 * A fixed-text subtitle written as a lowered composable lambda that takes the Composer and changed
 * flags directly.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** Subtitle slot of the permission page title (PermissionKeys.locationPermission). */
object LocationPermissionContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed flags go unused here.
        composer.runComposable {
            Text(text = "Allow access so the app can find and set up your gateway.")
        }
    }
}
