@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import android.content.Context
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.internal.mlkit_common.w_2
import com.google.android.gms.internal.mlkit_vision_barcode.gb_2
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import hostutil.HostLocals
import java.util.Arrays
import java.util.HashMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import navigation.GraphBuilder
import navigation.HostController
import navigation.RouteGraph
import navigation.RouteNode
import navigation.ScreenNavigator
import navsave.CreatorLambda
import navsave.RestoreLambda
import navsave.SaverLambda
import runtime.Effects
import runtime.UiComposer
import saving.SaverDefaults
import saving.StateSaver

/**
 * Composes the navigation host: creates the controller, wires its listeners, builds the route
 * graph and stores the MDN from the extra parameters.
 */
class NavGraphComposable2(
    private val owner: AppRoutes,
    private val composeView: androidx.compose.ui.platform.r1_2
) : Lambda<Unit>(2), Function2<UiComposer, Int, Unit> {

    override fun invoke(composer: UiComposer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val navState = AppRoutes.navState(owner)
            val navigators = arrayOf<ScreenNavigator>()
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(-312215566)
            val context = impl.consume(LocalContext) as Context
            val inputs = Arrays.copyOf(navigators, 0)
            val saveLambda = SaverLambda(context, 0)
            val autoSaver = SaverDefaults.autoSaver
            val navController = gb_2.a(
                inputs,
                StateSaver(saveLambda, RestoreLambda.shared),
                CreatorLambda(context, 0),
                impl,
                4
            ) as HostController
            impl.endReplaceableGroup()
            // navController is assigned here, so the controller() calls on the next lines already
            // see it.
            navState.navController = navController
            AppRoutes.navState(owner).hostOwner = HostLocals.current(composer)
            AppRoutes.navState(owner).controller().addListener(owner.destinationListener.value as DestinationListener)
            AppRoutes.navState(owner).controller().addListener(AppRoutes.navState(owner))

            val speedTestOwner = SpeedTestOwnerLambda(owner)
            val mode = LazyThreadSafetyMode.NONE
            // The lazies use NONE mode with no locking, so each must be read only on the
            // composition thread.
            val speedTestLazy = lazy(mode, SpeedTestViewModelLambda(owner, speedTestOwner))
            val routeOwner = RouteOwnerLambda(owner)
            val routeLazy = lazy(mode, RouteViewModelLambda(owner, routeOwner))
            val flowOwner = FlowOwnerLambda(owner)
            val flowLazy = lazy(mode, FlowViewModelLambda(owner, flowOwner))
            val spareOwner = SpareOwnerLambda(owner)
            lazy(mode, SpareViewModelLambda(owner, spareOwner))
            val setupOwner = SetupOwnerLambda(owner)
            val setupLazy = lazy(mode, SetupViewModelLambda(owner, setupOwner))

            impl.startReplaceableGroup(730509174)
            Effects.launchedEffect(owner.viewLifecycleOwner, OnResumeSuspendLambda(speedTestLazy, owner, null), impl)
            val startScreen = AppRoutes.navState(owner).controller()
            val currentState = AppRoutes.navState(owner)
            val routeTable = RouteRegistry.routes
            val startInfo = RouteRegistry.find(currentState.screenKey)
            // If screenKey is not registered, the graph starts from StartRoutes.fallback.
            val startRoute = (startInfo ?: StartRoutes.fallback).route
            val registry = startScreen.navigatorRegistry
            val startDestination = GraphBuilder(registry, startRoute)
            NavStateGraph.register.invoke(startDestination, AppRoutes.navState(owner))
            // Reading value creates each view model here, before the graph registrations receive
            // them.
            val speedTestViewModel = speedTestLazy.value as SpeedTestViewModel
            val flowViewModel = flowLazy.value as FlowViewModel
            val setupViewModel = setupLazy.value as SetupViewModel
            SpeedTestGraph.register(startDestination, speedTestViewModel, flowViewModel, setupViewModel)
            RouteGraphEntries.register.invoke(startDestination, routeLazy.value as RouteViewModel)
            FlowGraphEntries.register.invoke(startDestination, flowLazy.value as FlowViewModel)
            SetupGraph.register(startDestination, setupLazy.value as SetupViewModel)
            val navGraph = startDestination.build() as RouteGraph
            // Nodes collected by the builder are copied into the built graph, and null entries are
            // skipped.
            val iterator = startDestination.nodes.iterator()
            while (iterator.hasNext()) {
                val node = iterator.next() as RouteNode?
                if (node == null) {
                    continue
                }
                navGraph.addNode(node)
            }
            val startDestinationRoute = startDestination.startRoute
            // The error message depends on whether routeSource was set.
            if (startDestinationRoute == null) {
                if (startDestination.routeSource != null) {
                    throw IllegalStateException("You must set a start destination route")
                }
                throw IllegalStateException("You must set a start destination id")
            }
            navGraph.setStartRoute(startDestinationRoute)
            val lookupState = AppRoutes.navState(owner)
            val lookupInfo = RouteRegistry.find(lookupState.screenKey)
            // If the route for screenKey is not in the built graph, the start route switches to
            // the fallback route.
            if (navGraph.findNode((lookupInfo ?: StartRoutes.fallback).route) == null) {
                val fallbackRoute = StartRoutes.fallback.route
                navGraph.setStartRoute(fallbackRoute)
            }
            ContentWrapper.wrap(
                w_2.c(
                    impl,
                    -977321375,
                    NavHostContent(owner, navGraph)
                ),
                impl,
                6
            )
            impl.endReplaceableGroup()

            val xx = composeView.context

            // This runs only when composeView has a context. Any exception from resolving the map
            // or storing the value is dropped.
            if (xx != null) {
                try {
                    val extraArgsKey = n2_2.f("extraParameters")
                    val fragment = owner
                    val extraHashMap = n2_2.c(fragment).resolve(
                        null,
                        Reflection.getOrCreateKotlinClass(HashMap::class.java),
                        extraArgsKey
                    ) as HashMap<*, *>
                    // The PreferenceStore is created on first use and shared through instance
                    // afterwards.
                    var store = PreferenceStore.instance
                    if (store == null) {
                        store = PreferenceStore(xx)
                        PreferenceStore.instance = store
                    }
                    // A missing "fivegMdn" entry is stored as the text "null", because toString on
                    // null gives that.
                    PreferenceWriter.storeMdn(store, xx, extraHashMap["fivegMdn"].toString())
                } catch (e: Exception) {
                    // Failures while storing the MDN are ignored.
                }
            }
        }
    }
}
