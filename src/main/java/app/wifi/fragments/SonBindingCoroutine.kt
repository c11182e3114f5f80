/*
 * Shows the success banner on the fragment's current binding through SonStatusCallback branch 0,
 * then binds views to the given binding.
 */
package app.wifi.fragments

import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SONFragment

import app.binding.SonBinding

import kotlinx.coroutines.CoroutineScope as CoroutineHost

internal suspend fun CoroutineHost.SonBindingCoroutine(fragment: SONFragment, binding: SonBinding) {
  fragment.withBinding(SonStatusCallback(fragment, 0))
  fragment.bindViews(binding)
}
