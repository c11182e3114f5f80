package com.cybemex.dione

/**
 * The default navigation options: the empty builder block, so the destination is simply pushed
 * on the back stack.
 */
internal typealias AntennaDataAction = EmptyNavigationBlock
