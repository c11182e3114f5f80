package com.cybemex.dione

import androidx.activity.result.ActivityResultLauncher as k_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class PermissionRequestClick(
      @JvmField val granted: Ref.BooleanRef,
      @JvmField val requester: k_2<Array<String>>,
      @JvmField val permissions: Array<out String>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {

        // This is set before requester.launch runs, so granted is already true even if that call
        // throws.
        this.granted.element = true

        this.requester.launch(this.permissions as Array<String>)

    }
}
