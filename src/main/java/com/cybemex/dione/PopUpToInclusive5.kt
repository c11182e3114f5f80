package com.cybemex.dione

internal object PopUpToInclusive5: (s6.e1_2) -> Unit {
    override operator fun invoke(navigator: s6.e1_2) {
        // Only a is set; every other navigator option keeps its value.
        navigator.a = true
    }
}
