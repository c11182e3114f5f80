package com.cybemex.dione

import app.lambda.k_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class PermissionRequestClick(
      @JvmField val granted: Ref.BooleanRef,
      @JvmField val requester: k_2,
      @JvmField val permissions: Array<out String>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

        // This is set before requester.a runs, so granted is already true even if that call
        // throws.
        this.granted.element = true

        this.requester.a(this.permissions)

    }
}
