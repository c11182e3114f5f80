/*
 * Lazy provider that fetches the NavigationTitleHandler for the owner through n2_2.c and casts the
 * result; a null result fails the non-null cast.
 */
package com.cybemex.dione

import android.content.ComponentCallbacks
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2

internal class ServiceResolver(private val owner: ComponentCallbacks) : Function0<NavigationTitleHandler> {
    override fun invoke(): NavigationTitleHandler {
        return n2_2.c(this.owner).get<Any?>(NavigationTitleHandler::class, null) as NavigationTitleHandler
    }

}
