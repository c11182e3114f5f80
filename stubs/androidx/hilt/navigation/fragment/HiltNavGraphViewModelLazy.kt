// Stand-in for androidx.hilt:hilt-navigation-fragment (served by no registry here): a ViewModel
// scoped to a navigation graph, made by the Hilt ViewModel factory. It hands on to
// navGraphViewModels of the navigation-fragment library, with the factory that hilt-android builds
// for the activity around the graph's back stack entry's own factory.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) {
        val backStackEntry = findNavController().getBackStackEntry(navGraphId)
        HiltViewModelFactory.createInternal(requireActivity(), backStackEntry.defaultViewModelProviderFactory)
    }
