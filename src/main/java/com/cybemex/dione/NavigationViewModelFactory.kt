package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import java.util.HashMap

object NavigationViewModelFactory : Function2<qs.a_2, ns.a_2, AntennaViewModel> {
    override fun invoke(p1: qs.a_2, p2: ns.a_2): AntennaViewModel = AntennaViewModel(
        p1.a(null, CoreService::class, null) as CoreService,
        p1.a(null, DioneRepository::class, null) as DioneRepository,
        p1.a(null, Session::class, null) as Session,
        p1.a(null, GatewayFinder::class, null) as GatewayFinder,
        (p1.a(null, HashMap::class, n2_2.f("extraParameters")) as HashMap<Any?, Any?>),
        p1.a(null, String::class, n2_2.f("startDestination")) as String,
        p1.a(null, Analytics::class, null) as Analytics,
        p1.a(null, AnalyticsTracker::class, null) as AnalyticsTracker,
        p1.a(null, ContentConfig::class, null) as ContentConfig,
    )
}
