package app.holder

import android.app.Activity
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import app.home4.EnabledFlagsModule
import entrypoints.EntryPointResolver
import io.InjectingViewModelFactory
import io.ModuleEntryPoint
import push.SetupStateContinuation

/**
 * Shared helpers: h wraps a view-model factory so that the view models of the activity's
 * component are made by that component (the rest by [delegate]); a draws a horizontal divider line.
 */
object f_2 {
    @JvmStatic
    fun h(activity: Activity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        // The activity's own factory, as HiltAppCompatActivity builds it, around [delegate].
        val component = EntryPointResolver.getEntryPoint(activity, ModuleEntryPoint::class.java) as EnabledFlagsModule
        return InjectingViewModelFactory(component.flagDefaults(), delegate, SetupStateContinuation(component.component, component.parentModule))
    }

    @Composable
    @JvmStatic
    fun a(modifier: Modifier, color: Color) = HorizontalDivider(modifier = modifier, color = color)
}
