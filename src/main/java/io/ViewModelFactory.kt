/*
 * Creates view models in one of two modes chosen by kind. With kind 0 it fills a builder with the
 * saved-state handle and a fresh cache, builds a ModuleBindings component, and gathers its
 * providers keyed by class name. It then makes the requested class from either its provider or a
 * creation callback taken from the extras, and clears the cache when that view model is cleared.
 * Any other kind builds a retained component from the application component and wraps it with a
 * ComponentRef holding the extras.
 */
package io

import android.content.Context
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.ViewModel as l1_2
import androidx.lifecycle.ViewModelProvider.Factory as o1_2
import builder.ComponentBuilder
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.google.common.collect.m1_2
import com.google.common.collect.t0_2
import app.di.hilt.ActivityComponentViewModel
import app.onboarding.ComponentEntryPoint
import app.di.hilt.ComponentRef
import entry.EntryPointResolver
import extras.ModelExtras
import app.home4.ApplicationComponent
import app.home4.ModuleBindings
import graph.RetainedComponent
import app.holder.MultiHolder
import maps.MapBuilder
import provider.ViewModelProviderEntry
import scope.SavedHolder
import java.io.Closeable

/**
 * source must be a SavedHolder that is also a ComponentBuilder when kind is 0, and a Context for
 * any other kind; a wrong type fails with ClassCastException at the casts below.
 */
class ViewModelFactory(val kind: Int, val arg: Any?, val source: Any?) : o1_2 {
    override fun b(modelClass: Class<*>, extras: ModelExtras): l1_2 {
        return when (this.kind) {
            0 -> {
                // Builds the view-model component and looks the requested class up in its bindings.
                val cache = ComponentCache()
                val holder = source as SavedHolder
                // createSavedStateHandle needs the extras to carry the saved-state registry owner
                // and the view-model store owner, and throws IllegalArgumentException if either is
                // missing, before the component is built.
                val savedStateHandle = extras.createSavedStateHandle()
                val builder = holder as ComponentBuilder
                builder.savedStateHandle = savedStateHandle
                builder.cache = cache
                val component = ModuleBindings(
                    builder.application as ApplicationComponent,
                    builder.retained as RetainedComponent
                )
                val bindings = EntryPointResolver.resolve(component, ViewModelMapEntryPoint::class.java) as ModuleBindings
                t0_2.d(54, "expectedSize")
                // Sized for the 54 puts that follow; each key is a class name string, so the
                // lookup below by modelClass.name returns miCProvider for a class named mi.c, and
                // null for any name not among these keys.
                val mapBuilder = MapBuilder(54)
                mapBuilder.put("ai.a", bindings.aiAProvider)
                mapBuilder.put("wj.a", bindings.wjAProvider)
                mapBuilder.put("mi.c", bindings.miCProvider)
                mapBuilder.put("kk.a", bindings.kkAProvider)
                mapBuilder.put("oj.a", bindings.ojAProvider)
                mapBuilder.put("bj.f0", bindings.bjF0Provider)
                mapBuilder.put("ej.d", bindings.ejDProvider)
                mapBuilder.put("bi.r", bindings.biRProvider)
                mapBuilder.put("fj.d", bindings.fjDProvider)
                mapBuilder.put("zj.b", bindings.zjBProvider)
                mapBuilder.put("fk.a0", bindings.fkA0Provider)
                mapBuilder.put("mi.i", bindings.miIProvider)
                mapBuilder.put("mi.n", bindings.miNProvider)
                mapBuilder.put("fk.g0", bindings.fkG0Provider)
                mapBuilder.put("vk.a0", bindings.vkA0Provider)
                mapBuilder.put("fk.h0", bindings.fkH0Provider)
                mapBuilder.put("al.c", bindings.alCProvider)
                mapBuilder.put("mi.s", bindings.miSProvider)
                mapBuilder.put("kk.e", bindings.kkEProvider)
                mapBuilder.put("nj.j", bindings.njJProvider)
                mapBuilder.put("nj.v", bindings.njVProvider)
                mapBuilder.put("nj.i0", bindings.njI0Provider)
                mapBuilder.put("nj.k0", bindings.njK0Provider)
                mapBuilder.put("nj.l0", bindings.njL0Provider)
                mapBuilder.put("mi.a1", bindings.miA1Provider)
                mapBuilder.put("nj.m0", bindings.njM0Provider)
                mapBuilder.put("kk.h", bindings.kkHProvider)
                mapBuilder.put("fi.z", bindings.fiZProvider)
                mapBuilder.put("bk.c", bindings.bkCProvider)
                mapBuilder.put("rk.g", bindings.rkGProvider)
                mapBuilder.put("sj.j", bindings.sjJProvider)
                mapBuilder.put("nj.s0", bindings.njS0Provider)
                mapBuilder.put("sj.p", bindings.sjPProvider)
                mapBuilder.put("mi.e1", bindings.miE1Provider)
                mapBuilder.put("kk.j", bindings.kkJProvider)
                mapBuilder.put("zj.k", bindings.zjKProvider)
                mapBuilder.put("kk.q", bindings.kkQProvider)
                mapBuilder.put("kk.s", bindings.kkSProvider)
                mapBuilder.put("kk.w", bindings.kkWProvider)
                mapBuilder.put("ei.k", bindings.eiKProvider)
                mapBuilder.put("kk.a0", bindings.kkA0Provider)
                mapBuilder.put("zj.p", bindings.zjPProvider)
                mapBuilder.put("wj.e", bindings.wjEProvider)
                mapBuilder.put("wj.l", bindings.wjLProvider)
                mapBuilder.put("nj.w0", bindings.njW0Provider)
                mapBuilder.put("gj.x", bindings.gjXProvider)
                mapBuilder.put("zj.s", bindings.zjSProvider)
                mapBuilder.put("mi.i1", bindings.miI1Provider)
                mapBuilder.put("mi.k1", bindings.miK1Provider)
                mapBuilder.put("zj.u", bindings.zjUProvider)
                mapBuilder.put("kk.n0", bindings.kkN0Provider)
                mapBuilder.put("ej.z", bindings.ejZProvider)
                mapBuilder.put("zj.x", bindings.zjXProvider)
                mapBuilder.put("mi.m1", bindings.miM1Provider)
                val viewModels = mapBuilder.build()
                if (modelClass !is Class<*>) {
                    throw IllegalArgumentException("Key must be a class")
                }
                val entry = viewModels.get(modelClass.name) as ViewModelProviderEntry?
                val callback = extras.get(CreationKeys.CALLBACK) as Function1<Any?, Any?>?
                EntryPointResolver.resolve(component, ViewModelMapEntryPoint::class.java)
                // The path depends on assisted, entry and callback: with assisted null, a callback
                // throws IllegalStateException, a missing entry throws IllegalStateException, and
                // otherwise the provider builds the model; with assisted non-null, a present entry
                // throws AssertionError, a missing callback throws IllegalStateException, and
                // otherwise the callback is invoked with assisted. For example, mi.c with no
                // assisted value and no callback comes from miCProvider.
                val assisted = m1_2.g.get(modelClass)
                val viewModel: l1_2
                if (assisted == null) {
                    if (callback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class " + modelClass.name +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (entry == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class " + modelClass.name +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    // The provider's result must be a ViewModel, otherwise the cast throws
                    // ClassCastException.
                    viewModel = entry.get() as l1_2
                } else {
                    // AssertionError is an Error, so callers catching only exceptions will not
                    // catch this case.
                    if (entry != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class " + modelClass.name +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (callback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class " + modelClass.name +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted value itself and must return a ViewModel.
                    viewModel = callback.invoke(assisted) as l1_2
                }
                // ViewModel closes its added closeables when it is cleared, so the cache made for
                // this model is cleared along with it.
                viewModel.addCloseable(Closeable { cache.clear() })
                viewModel
            }
            else -> {
                // Creates the view model that keeps the retained component.
                val ref = ComponentRef()
                // The extras are stored on the ref that the returned view model receives.
                ref.componentManager = extras
                val context = source as Context
                // The lookup goes through the application context rather than the given one, so
                // any Context from the same app gives the same input.
                val application = EntryPointResolver.resolve(
                    w9_2.h(context.applicationContext),
                    ComponentEntryPoint::class.java
                ) as ApplicationComponent
                val holder = MultiHolder(application.selfComponent, 0)
                holder.second = ref
                // The ref is attached to the holder before the retained component is built from
                // holder.first, which must be an ApplicationComponent or the cast throws.
                val retained = RetainedComponent(holder.first as ApplicationComponent)
                ActivityComponentViewModel(retained, ref)
            }
        }
    }
}
