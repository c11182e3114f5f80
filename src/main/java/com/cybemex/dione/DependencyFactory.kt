/*
 * Koin definition that builds ContentApi by asking the scope for its Retrofit instance and letting
 * Retrofit create the interface implementation. One shared factory sits in INSTANCE.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Lambda

class DependencyFactory : Lambda<ContentApi>(2), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ContentApi> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ContentApi {
        val created: Any = (scope.get<Any?>(retrofit2.Retrofit::class, null, null) as retrofit2.Retrofit).create(ContentApi::class.java)
        return created as ContentApi
    }

    companion object {
        @JvmField
        val INSTANCE = DependencyFactory()
    }
}
