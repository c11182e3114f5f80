/*
 * Cleans up a target object when the observed lifecycle owner is destroyed. For kind 0 it nulls a
 * FragmentProperty value. For kind 1 it clears a holder's fields after running its ViewData
 * cleanup callback. Any other kind releases a LockableState while synchronized on it.
 */
package com.pelvatix.homeapp.common.utils

import androidx.camera.core.impl.h_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import resource.loader.FragmentProperty
import sync.LockableState

class LifecycleCallbackObserver(val kind: Int , val target: Any) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // kind must match the runtime type of target, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val prop = target as FragmentProperty
                prop.value = null
            }


            1 -> {
                val holder = target as h_2
                holder.d = null
                val h = holder.e as ViewData?
                if (h != null) {
                    h.onCleanUp?.invoke(h.data)
                }
                holder.e = null
            }

            else -> {
                val lock = target as LockableState
                val op = { lock.release() }
                synchronized(lock) { op() }
            }
        }
    }
}
