package com.cybemex.dione

/** A callback run later for its side effect. */
typealias QueuedAction = () -> Unit
