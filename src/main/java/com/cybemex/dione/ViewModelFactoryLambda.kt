package com.cybemex.dione

/**
 * The params argument is ignored; the result depends only on scope.
 */
object ViewModelFactoryLambda : Function2<qs.a_2, ns.a_2, AntennaApi> {
  override fun invoke(
      scope: qs.a_2,
      params: ns.a_2
  ): AntennaApi {
    val serviceFactory: ws.w0_2 = scope.a(null, ws.w0_2::class, null)
    return serviceFactory.b(AntennaApi::class.java)
  }
}
