package com.cybemex.dione

import android.app.Application
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig

/**
 * Resolves each SpeedTestViewModel dependency from scope by class. The lookups must stay in
 * constructor parameter order.
 */
object ViewModelCreator : Function2<qs.a_2, ns.a_2, SpeedTestViewModel> {
    /**
     * Only the HashMap lookup passes a third argument, n2_2.f("extraParameters"), to select a
     * particular binding.
     */
    override fun invoke(scope: qs.a_2, params: ns.a_2) = SpeedTestViewModel(
        scope.a(
            null,
            Application::class,
            null
        ),
        scope.a(
            null,
            NewInstallSource::class,
            null
        ),
        scope.a(
            null,
            SetupDependencies::class,
            null
        ),
        scope.a(
            null,
            Session::class,
            null
        ),
        scope.a(
            null,
            NavigationTitleHandler::class,
            null
        ),
        scope.a(
            null,
            DestinationChangeListener::class,
            null
        ),
        scope.a(
            null,
            ContentConfig::class,
            null
        ),
        scope.a(
            null,
            HashMap::class,
            n2_2.f("extraParameters")
        ),
        scope.a(
            null,
            EmptyMarker::class,
            null
        )
    )
}
