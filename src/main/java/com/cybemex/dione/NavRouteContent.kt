package com.cybemex.dione

import androidx.compose.runtime.Composer

class NavRouteContent(
    val state: SetupViewModel
) : Function4<
        androidx.compose.animation.AnimatedContentScope,
        s6.q_2,
        Composer,
        Int,
        Unit
    > {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: s6.q_2,
        composer: Composer,
        changed: Int
    ) {
        PermissionScreen(state, entry.b.i, composer, 8)
    }
}
