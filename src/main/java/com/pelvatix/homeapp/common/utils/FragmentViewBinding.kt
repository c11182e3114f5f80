package com.pelvatix.homeapp.common.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The binding of this fragment's current view, made by [bind] on first read and kept until the
 * view is destroyed. It reads null while the fragment has no view.
 */
fun <T> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T?> =
    object : ReadOnlyProperty<Fragment, T?> {
        private var value: T? = null
        private var owner: LifecycleOwner? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
            val view = thisRef.view ?: return null
            val current = thisRef.viewLifecycleOwner
            if (owner !== current || value == null) {
                value = bind(view)
                owner = current
                current.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        value = null
                    }
                })
            }
            return value
        }
    }
