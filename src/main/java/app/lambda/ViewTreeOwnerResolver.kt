/*
 * Finds a BackPressOwner for the current composition by trying three sources in order. First is
 * the value provided through LocalViewTreeOwner, then the first owner found walking views from
 * LocalView, then the chain of wrapped contexts. The result is null when none yields one.
 */
package app.lambda

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import backpress.BackPressOwner
import backpress.ViewTreeFunctions
import locals.CompositionLocals

public object ViewTreeOwnerResolver {
    /**
     * Its default comes from a provider that returns null, so with nothing provided the search
     * falls through to the view walk.
     */
    @JvmField
    public val LocalViewTreeOwner: ProvidableCompositionLocal<Any?> =
        CompositionLocals.localOf(UuidProvider.ownerDefaultProvider)

    @Composable
    public fun resolve(): BackPressOwner? {
        return LocalViewTreeOwner.current as BackPressOwner?
            ?: generateSequence(LocalView.current, ViewTreeFunctions.nextView)
                .mapNotNull(ViewTreeFunctions.ownerOf)
                .firstOrNull()
            ?: run<BackPressOwner?> {
                // Walk the wrapped contexts until one is an owner
                var context: Context? = LocalContext.current
                // Only ContextWrapper instances are tested; the first context that is not a
                // wrapper ends the loop unchecked.
                while (context is ContextWrapper) {
                    if (context is BackPressOwner) return@run context
                    context = context.baseContext
                }
                null
            }
    }
}
