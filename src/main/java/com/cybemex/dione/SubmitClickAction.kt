package com.cybemex.dione

/** What the Submit button runs when tapped. */
typealias SubmitClickAction = () -> Unit
