package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import android.view.LayoutInflater
import android.view.View
import com.pelvatix.homeapp.common.view.BaseFragment
import databinding.FragmentHomeAwarenessBinding

class AltaZaFragment : BaseFragment<FragmentHomeAwarenessBinding>() {

    private val bindingFactory: (LayoutInflater) -> FragmentHomeAwarenessBinding =
        FragmentHomeAwarenessBinding::inflate

    override val pageState: Any?
        get() = null

    override fun bindContent(binding: FragmentHomeAwarenessBinding) {

    }

    override val bindingInitializer: (LayoutInflater) -> FragmentHomeAwarenessBinding
        get() = bindingFactory

    override fun createView(inflater: LayoutInflater, binding: FragmentHomeAwarenessBinding?): View? {
        // Null when there is no binding; otherwise the topmost view of the hierarchy holding the
        // root, which is the root itself while unattached.
        return binding?.root?.rootView
    }
}
