package app.holder

import android.app.Activity
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Shared helpers: h wraps a view-model factory so that Hilt view models of the activity's
 * component are made by Hilt (the rest by [delegate]); a draws a horizontal divider line.
 */
object f_2 {
    @JvmStatic
    fun h(activity: Activity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        HiltViewModelFactory.createInternal(activity, delegate)

    @Composable
    @JvmStatic
    fun a(modifier: Modifier, color: Color) = HorizontalDivider(modifier = modifier, color = color)
}
