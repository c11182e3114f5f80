/*
 * Configures a popUpTo navigation step to also remove the target destination.
 */
package com.cybemex.dione

internal object PopUpToInclusive5: (androidx.navigation.PopUpToBuilder) -> Unit {
    override operator fun invoke(navigator: androidx.navigation.PopUpToBuilder) {
        navigator.inclusive = true
    }
}
