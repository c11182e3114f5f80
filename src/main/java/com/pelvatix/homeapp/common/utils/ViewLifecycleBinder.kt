package com.pelvatix.homeapp.common.utils

import androidx.camera.core.impl.h_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import resource.loader.FragmentProperty
import kotlin.properties.ReadOnlyProperty

/**
 * Observer that binds a property delegate to its fragment's *view* lifecycle.
 *
 * On creation it starts observing the fragment's view lifecycle owner; on destruction
 * it stops observing and releases the held state.
 *
 * [kind] 0 handles a [FragmentProperty], whose binding is nulled on destruction.
 * Any other value handles an [h_2] holder: its state is nulled and the
 * [ViewData] cleanup callback is invoked.
 */
class ViewLifecycleBinder(
    private val property: ReadOnlyProperty<*, *>,
    private val kind: Int
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val binding = property as FragmentProperty<*, *>
                binding.fragment.viewLifecycleOwnerLiveData.observe(binding.fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(binding)
                }
            }

            else -> {
                val holder = property as h_2<*, *>
                holder.b.viewLifecycleOwnerLiveData.observe(holder.b) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(holder)
                }
            }


        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val binding = property as FragmentProperty<*, *>
                binding.fragment.viewLifecycleOwnerLiveData.removeObservers(binding.fragment)
                binding.binding = null
            }

            else -> {
                val holder = property as h_2<*, *>
                holder.d = null
                holder.b.viewLifecycleOwnerLiveData.removeObservers(holder.b)
                holder.e?.let { (data, onCleanUp) ->
                    onCleanUp(data)
                }
                holder.e = null
            }


        }
    }
}
