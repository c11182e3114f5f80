/*
 * Acts as a zero-argument function whose result is chosen by kind: the activity's default
 * ViewModel factory, the fragment itself, the activity's ViewModelStore, or the fragment's
 * arguments for any other kind.
 */
package app.wifi.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class FragmentArgumentProvider(
    private val kind: Int,
    private val fragment: Fragment,
) : () -> Any {
    val requireArguments: Bundle
        get() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    val viewModelStore: ViewModelStore
        get() = fragment.requireActivity().viewModelStore

    val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = fragment.requireActivity().defaultViewModelProviderFactory

    override fun invoke(): Any = when (kind) {
        0, 4, 6, 8, 10, 13, 16 -> defaultViewModelProviderFactory
        2, 11, 18, 23, 26, 28 -> fragment
        3, 5, 7, 9, 12, 15 -> viewModelStore
        else -> requireArguments
    }
}
