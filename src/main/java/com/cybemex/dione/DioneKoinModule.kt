package com.cybemex.dione

import android.bluetooth.BluetoothAdapter
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Dione Koin module defining all dependency injection bindings.
 */
val diModuleDione = module {
    // Factories build a new instance on every resolution, while single bindings are created once
    // per Koin container.
    factory(definition = LoggingInterceptorFactory)

    // The unqualified and "CrspRouter"-qualified bindings share a type; only the qualifier keeps
    // them apart.
    single<okhttp3.OkHttpClient>(definition = HttpClientFactory)
    single<okhttp3.OkHttpClient>(named("CrspRouter"), definition = InterceptorsModuleFactory)
    single<retrofit2.Retrofit>(definition = ApiServiceFactory)
    single<retrofit2.Retrofit>(named("CrspRouter"), definition = CrspRouterFactory)

    factory(definition = ServiceFactory)
    factory(definition = TmViewModelFactory)
    factory(definition = DependencyFactory)
    factory(definition = ViewModelFactoryLambda)
    factory(definition = AuthViewModelFactory)
    factory(definition = ServiceFactory3)
    factory(definition = ViewModelFactory)
    factory(definition = RouteFactory)
    factory(definition = UserDataViewModelFactory)

    factory(definition = AuthViewModelDefinition)
    factory<NewInstallSource>(definition = NewInstallSourceFactory)

    factory(definition = PostSetupApiHolderFactory)
    factory<BluetoothAdapter>(definition = BluetoothAdapterProvider)
    factory(definition = BluetoothFactory)
    factory(definition = IoServiceFactoryLambda)
    factory(definition = ServiceFactory2)
    factory(definition = BarcodeScannerFactory)
    factory(definition = ViewModelDefinition)
}
