package com.cybemex.dione

import kotlin.jvm.internal.Lambda

/**
 * Factory with two arguments that always produces a ContentApi; the parameters argument is never
 * read.
 */
class DependencyFactory : Lambda<ContentApi>(2), Function2<qs.a_2, ns.a_2, ContentApi> {
    override fun invoke(scope: qs.a_2, parameters: ns.a_2): ContentApi {
        val created: Any = (scope.a(null, ws.w0_2::class, null) as ws.w0_2).b(ContentApi::class.java)
        return created as ContentApi
    }

    companion object {
        @JvmField
        val INSTANCE = DependencyFactory()
    }
}
