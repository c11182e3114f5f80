package com.cybemex.dione

import androidx.lifecycle.LifecycleOwner as y_2
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2
import com.cybemex.dione.common.Session

object ScopeFactory : (qs.a_2, ns.a_2) -> Any {

    /**
     * Context and Session come from the scope. The y_2 value must be passed in params, otherwise
     * this throws with the type name in the message.
     */
    override fun invoke(scope: qs.a_2, params: ns.a_2): Any {
        val context = fa_2.c(scope)
        val session = scope.a(null, Session::class, null) as Session
        val savedState = params.b(y_2::class)
            ?: throw androidx.camera.core.impl.k0_2(
                "No value found for type '" + rs.a_2.a(y_2::class) + "'", 10
            )

        return NavigationAnalyticsTracker(context,
            session,
            savedState as y_2)

    }

}
