package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.Helper
import kotlin.jvm.internal.Reflection

object DioneSessionFactory : (qs.a_2, ns.a_2) -> DioneSession {
    override fun invoke(
        scope: qs.a_2,
        parameters: ns.a_2
    ): DioneSession {
        // Resolves the HashMap registered under the "extraParameters" qualifier. The cast fails
        // with ClassCastException if the result is not a HashMap, and its key and value types are
        // unchecked. The parameters argument is ignored.
        val sessionValues: HashMap<String, Any> =
            scope.a(null, Reflection.getOrCreateKotlinClass(HashMap::class.java), n2_2.f("extraParameters")) as HashMap<String, Any>
        val session = DioneSession(sessionValues)

        // Only debug builds log the new session.
        if (Config.DEBUG) {
            Helper.L.d("Created Dione Fragment Scoped Session", session = session)
        }

        return session
    }

}
