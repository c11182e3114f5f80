package com.cybemex.dione

/** What a tappable list row runs when tapped. */
typealias ActionCallback = () -> Unit
