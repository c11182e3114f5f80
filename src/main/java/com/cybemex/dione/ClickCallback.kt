package com.cybemex.dione

/** A click handler that takes nothing: the callers invoke it as it is. */
typealias ClickCallback = () -> Unit
