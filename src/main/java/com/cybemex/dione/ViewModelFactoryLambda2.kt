package com.cybemex.dione

import android.app.Application
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import failures.MissingContextException
import injection.ResolutionScope
import parameters.ParameterList

// Resolves the dependencies of SetupViewModel from the scope
object ViewModelFactoryLambda2 : (ResolutionScope, ParameterList) -> SetupViewModel {
    override fun invoke(scope: ResolutionScope, parameters: ParameterList): SetupViewModel {
        return SetupViewModel(
            try {
                scope.resolve(null, Application::class, null) as Application
            } catch (e: Exception) {
                throw MissingContextException(
                    "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",
                    5
                )
            },
            scope.resolve(null, SetupDependency::class, null) as SetupDependency,
            scope.resolve(null, Session::class, null) as Session,
            scope.resolve(null, HashMap::class, n2_2.f("extraParameters")) as HashMap<*, *>,
            scope.resolve(null, NavigationTitleHandler::class, null) as NavigationTitleHandler,
            scope.resolve(null, DestinationChangeListener::class, null) as DestinationChangeListener,
            scope.resolve(null, ContentConfig::class, null) as ContentConfig,)
    }
}
