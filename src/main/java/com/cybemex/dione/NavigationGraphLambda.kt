package com.cybemex.dione

object NavigationGraphLambda : Function1<s6.s0_2, Unit> {
    override fun invoke(p1: s6.s0_2) {
        // Targets the welcome route and passes the shared PopUpToInclusive3 object every time.
        p1.a(
            NavRoutes.welcome.route, PopUpToInclusive3
        )
    }
}
