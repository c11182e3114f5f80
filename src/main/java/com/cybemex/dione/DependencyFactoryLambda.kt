package com.cybemex.dione

object DependencyFactoryLambda : Function2<qs.a_2, ns.a_2, Any> {
    override fun invoke(p1: qs.a_2, p2: ns.a_2): Any {
        p1.a(null, DioneRepository::class, null) as DioneRepository
        p1.a(null, AppContext::class, null)
        throw ClassCastException()
    }
}
