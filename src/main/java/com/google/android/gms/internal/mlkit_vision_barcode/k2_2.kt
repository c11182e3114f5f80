package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import coil.compose.AsyncImage

/**
 * Shared helpers: images loaded from the network, and the destinations of navigation graphs built in code.
 */
object k2_2 {

    /** Shows the image that [model] (a URL) points to, loaded in the background. */
    @Composable
    @JvmStatic
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
        AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
    }

    /** The same, for code that passes its composer itself. */
    @JvmStatic
    @JvmName("aInComposer")
    @Suppress("UNCHECKED_CAST")
    fun a(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier,
        contentScale: ContentScale,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { a(model, contentDescription, modifier, contentScale) }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * Adds the composable destination [route] to the graph, shown by [content]. Bit 16 of [mask]
     * leaves the exit transition at its default (as a call without [mask] does); otherwise [exitTransition] is used.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(builder: NavGraphBuilder, route: String, exitTransition: Any?, content: Any, mask: Int = 126) {
        builder.composable(
            route = route,
            exitTransition = if (mask and 16 != 0) {
                null
            } else {
                exitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
            },
            content = unchecked<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content),
        )
    }

    /**
     * Adds the dialog destination [route] with its [arguments] and [dialogProperties] to the graph,
     * shown by [content] (no arguments when null). Bit 4 of [mask] leaves the deep links at their default (none).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<*>?,
        dialogProperties: DialogProperties,
        content: Any,
        mask: Int,
    ) {
        builder.dialog(
            route = route,
            arguments = (arguments ?: emptyList<NamedNavArgument>()) as List<NamedNavArgument>,
            dialogProperties = dialogProperties,
            content = unchecked<@Composable (NavBackStackEntry) -> Unit>(content),
        )
    }

    /**
     * [content] as the composable function type its caller names. A composable lambda made outside
     * composition answers every arity, so Kotlin's function-type cast (which checks one arity)
     * would refuse it: the cast here checks the class only.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(content: Any): T = content as T
}
