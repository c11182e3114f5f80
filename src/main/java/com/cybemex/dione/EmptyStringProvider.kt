package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

/**
 * Same w_2.j wrapping as ValueStringSupplier, but over a fixed empty string.
 */
val emptyStringProvider = { w_2.j("") }
