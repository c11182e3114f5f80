/*
 * Hosts a RootOnlyBinding produced by BindingLambda(2) and binds nothing to it. It has no page
 * state and an empty content hook, so the screen shows only what the inflated layout contains.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import android.view.LayoutInflater
import android.view.View
import app.binding.RootOnlyBinding
import app.dashboard.callbacks.BindingLambda
import app.dashboard.callbacks.SimpleTextHiltBase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SimpleTextFragment: SimpleTextHiltBase<RootOnlyBinding>() {


    override fun getBindingInitializer(): (LayoutInflater) -> RootOnlyBinding = { BindingLambda(2).invoke(it) as RootOnlyBinding }

    override fun createView(inflater: LayoutInflater, binding: RootOnlyBinding?): View? {
        // Until the view is attached, rootView here is rootLayout itself.
        return binding?.rootLayout?.rootView
    }

    override fun getPageState(): Any? {
        return null
    }

    override fun bindContent(binding: RootOnlyBinding) {

    }
}
