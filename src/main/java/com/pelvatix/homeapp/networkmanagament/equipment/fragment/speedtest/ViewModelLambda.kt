/*
 * Supplies one of three view-model pieces from a lazily resolved owner, chosen by actionType: 6
 * yields the default creation extras, 9, 11, 16 and 18 the default factory, and every other value
 * the view model store. Store lookups cast the owner to ViewModelStoreOwner, except for 5, 8, 10,
 * 15 and 17, which cast it to ContentState.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import state.ContentState

class ViewModelLambda(
    private val owner: Lazy<Any>,
    private val actionType: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (actionType) {
            6 -> (owner.value as ContentState).defaultViewModelCreationExtras
            9, 11, 16, 18 -> factory()
            else -> store()
        }
    }

    private fun store(): ViewModelStore =
        when (actionType) {
            0, 1, 2, 3, 4, 7, 12, 13, 14, 19 -> (owner.value as ViewModelStoreOwner).viewModelStore
            5, 8, 10, 15, 17 -> (owner.value as ContentState).viewModelStore
            else -> (owner.value as ViewModelStoreOwner).viewModelStore
        }

    private fun factory(): ViewModelProvider.Factory =
        when (actionType) {
            9, 11, 16 -> (owner.value as ContentState).defaultViewModelProviderFactory
            else -> (owner.value as ContentState).defaultViewModelProviderFactory
        }
}
