package com.cybemex.dione

object StringResolver : (qs.a_2, ns.a_2) -> String {
    override fun invoke(scope: qs.a_2, params: ns.a_2): String {
        // Throws when params hold no String, naming the missing type in the message.
        return (params.b(String::class) ?: throw androidx.camera.core.impl.k0_2("No value found for type '" + rs.a_2.a(String::class) + "'", 10)) as String
    }
}
