package com.cybemex.dione

object AuthViewModelFactory : (qs.a_2, ns.a_2) -> NetworkClient {
    override fun invoke(scope: qs.a_2, params: ns.a_2): NetworkClient {
        // Gets ws.w0_2 from the scope, then obtains the NetworkClient from it by class.
        return (scope.a(null, ws.w0_2::class, null) as ws.w0_2).b(NetworkClient::class.java) as NetworkClient
    }
}
