package com.cybemex.dione

object RouteFactory :

    (qs.a_2, ns.a_2) -> Any? {

    override fun invoke(scope: qs.a_2, params: ns.a_2): Any? {
        val service: Any = (scope.a(
            null,
            ws.w0_2::class,
            null) as ws.w0_2)
            .b(ApiService::class.java)
        // Any created service is rejected with a ClassCastException.
        if (service != null) {
            throw ClassCastException()
        }
        // Reached only when b(ApiService::class.java) returns null.
        return null


    }
}
