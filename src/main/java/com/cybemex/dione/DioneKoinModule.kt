/*
 * Declares the Koin dependency graph: factory definitions build a new object on each request,
 * while single definitions share one instance. Two OkHttpClient singles and two Retrofit singles
 * coexist, told apart by the CrspRouter qualifier, so an unqualified get<Retrofit>() resolves the
 * default one. Network API interfaces are generated from Retrofit, and repositories are assembled
 * from injected parts.
 */
package com.cybemex.dione

import android.bluetooth.BluetoothAdapter
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Dione Koin module defining all dependency injection bindings.
 */
val diModuleDione = module {
    factory(definition = LoggingInterceptorFactory.instance)

    single<OkHttpClient>(definition = HttpClientFactory)
    single<OkHttpClient>(named("CrspRouter"), definition = InterceptorsModuleFactory)
    single<Retrofit>(definition = ApiServiceFactory)
    single<Retrofit>(named("CrspRouter"), definition = CrspRouterFactory)

    factory(definition = ServiceFactory.INSTANCE)
    factory(definition = DependencyFactory.INSTANCE)
    factory(definition = ViewModelFactoryLambda)
    factory(definition = AuthViewModelFactory)
    factory(definition = ServiceFactory3.instance)
    factory(definition = ViewModelFactory)
    factory(definition = RouteFactory)
    // The setup services' repository is resolved as DioneRepository.
    factory(definition = UserDataViewModelFactory) bind DioneRepository::class

    factory<NewInstallSource>(definition = ServiceFactory4)
    // This uses the unqualified Retrofit, not the CrspRouter one, and a new proxy is created on
    // each resolution.
    factory<NewInstallApi> { get<Retrofit>().create(NewInstallApi::class.java) }
    factory<NewInstallService> { get<Retrofit>().create(NewInstallService::class.java) }
    factory(definition = DioneDependenciesFactory)
    // Both constructor arguments are resolved by type from this graph on each request.
    factory { DataRepository(get(), get()) }
    factory { DioneRepositoryBundle(get(), get()) }

    factory<BluetoothAdapter>(definition = BluetoothAdapterProvider)
    factory(definition = BluetoothFactory)
    factory(definition = ServiceFactory2)
    factory(definition = wifiNetworkMonitorFactory)
}
