/*
 * A bare fragment that inflates the home awareness layout and binds nothing to it, exposing null
 * as its page state.
 */
package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import android.view.LayoutInflater
import android.view.View
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.databinding.FragmentHomeAwarenessBinding

class AltaZaFragment : BaseFragment<FragmentHomeAwarenessBinding>() {

    private val bindingFactory: (LayoutInflater) -> FragmentHomeAwarenessBinding =
        FragmentHomeAwarenessBinding::inflate

    override fun getPageState(): Any? =
            null

    override fun bindContent(binding: FragmentHomeAwarenessBinding) {

    }

    override fun getBindingInitializer(): (LayoutInflater) -> FragmentHomeAwarenessBinding =
            bindingFactory

    override fun createView(inflater: LayoutInflater, binding: FragmentHomeAwarenessBinding?): View? {
        // rootView is the topmost view of the hierarchy, and before attachment that is the root
        // itself; a null binding yields null.
        return binding?.root?.rootView
    }
}
