// Stand-in for androidx.hilt:hilt-navigation-fragment (served by no registry here): a ViewModel
// scoped to a navigation graph, made by the activity's view-model factory. It hands on to
// navGraphViewModels of the navigation-fragment library, with the factory that the app builds
// for the activity's component (app.holder.f_2.h) around the graph's back stack entry's own factory.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.holder.f_2

@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> =
    navGraphViewModels(navGraphId) {
        val backStackEntry = findNavController().getBackStackEntry(navGraphId)
        f_2.h(requireActivity(), backStackEntry.defaultViewModelProviderFactory)
    }
