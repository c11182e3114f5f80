package com.cybemex.dione

import com.google.gson.Gson

object ApiServiceFactory: (qs.a_2, ns.a_2) -> ws.w0_2 {
    override fun invoke(scope: qs.a_2, parameters: ns.a_2): ws.w0_2 {
        val retrofitBuilder = androidx.camera.camera2.internal.i3_2()
        retrofitBuilder.a()
        val client: lr.g0_2 = scope.a(null, lr.g0_2::class, null)
        retrofitBuilder.d = client
        val gson = Gson()
        val retrofitBuilder2 = retrofitBuilder
        (retrofitBuilder2.f as MutableList<Any?>).add(xs.a_2(gson))
        return retrofitBuilder.b()
    }
}
