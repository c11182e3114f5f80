/*
 * A fragment that, once its view exists, fetches a view model from its own store and exchanges one
 * object with it in either direction. The constructor chosen fixes kind. Kind 0 starts with an
 * AppState in holder and resolves a RegistrationViewModel into dataHolder. Kind 1 starts with a
 * FidoManager in dataHolder and resolves a FidoViewModel into holder. An object the fragment
 * already holds is pushed into the view model; otherwise the view model's current object is copied
 * back. As a result, a view model that outlives the fragment keeps the value given to the
 * constructor.
 */
package app.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.analytics.FidoManager
import app.analytics.FidoViewModel
import kotlin.reflect.KClass
import viewmodel.ViewModelResolver

abstract class ViewModelFragment : Fragment {

    
    /**
     * Set only by the constructors, to 0 for the AppState path or 1 for the FidoManager path;
     * onViewCreated treats any value other than 0 as the second path.
     */
    val kind: Int

    
    @JvmField
    var holder: Any? = null

    
    @JvmField
    var dataHolder: Any? = null

    
    constructor(f: AppState) : super() {
        kind = 0
        this.holder = f
    }

    
    constructor(g1: FidoManager) : super() {
        kind = 1
        this.dataHolder = g1
    }

    
    override fun onViewCreated(view: View, bundle: Bundle?) {
        when (kind) {
            0 -> {
                super.onViewCreated(view, bundle)

                val viewModelStore: ViewModelStore = viewModelStore
                val defaultViewModelProviderFactory: ViewModelProvider.Factory = defaultViewModelProviderFactory
                val defaultViewModelCreationExtras = this.defaultViewModelCreationExtras

                val resolver = ViewModelResolver(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                val kotlinClass: KClass<RegistrationViewModel> = RegistrationViewModel::class.java.kotlin

                // The lookup key needs a qualified name, so local and anonymous classes are
                // rejected before any lookup.
                val qualifiedName: String = kotlinClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString())

                // Joins the androidx default-key prefix with the class name, e.g.
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.registration.RegistrationViewModel".
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
                val appState: RegistrationViewModel = resolver.resolve(key, kotlinClass) as RegistrationViewModel

                this.dataHolder = appState

                // A non-null holder means the constructor's AppState replaces the view model's
                // state; a null holder means the view model's state is copied into the fragment.
                var f: AppState? = this.holder as AppState?
                if (f == null) {
                    this.holder = appState.state
                } else {
                    appState.state = f
                }
            }
            else -> {
                super.onViewCreated(view, bundle)

                val viewModelStore: ViewModelStore = viewModelStore
                val defaultViewModelProviderFactory: ViewModelProvider.Factory = defaultViewModelProviderFactory
                val defaultViewModelCreationExtras = this.defaultViewModelCreationExtras

                val resolver = ViewModelResolver(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                val kotlinClass: KClass<FidoViewModel> = FidoViewModel::class.java.kotlin

                val qualifiedName: String = kotlinClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString())

                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
                val fidoViewModel: FidoViewModel = resolver.resolve(key, kotlinClass) as FidoViewModel

                this.holder = fidoViewModel

                // Same exchange as kind 0: a FidoManager passed to the constructor is pushed into
                // the view model, otherwise the view model's manager is taken.
                var g1: FidoManager? = this.dataHolder as FidoManager?
                if (g1 == null) {
                    this.dataHolder = fidoViewModel.manager
                } else {
                    fidoViewModel.manager = g1
                }
            }
        }
    }
}
