/*
 * Shows a fixed list of three setup tips in a RecyclerView. bindContent hides progress, builds
 * SetupTips items that each pair a drawable with one of the companion texts, and gives them to
 * MixedListAdapter in display order. The action button gets SetupTipsClickListener id 0 and the
 * title text gets id 1. The binding comes from BindingFactory(12).
 */
package com.pelvatix.homeapp.altaza.setup.view.fragment

import app.binding2.BindingFactory
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListPanelBinding
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.altaza.setup.SetupTips
import app.altaza.setup.SetupTipsClickListener
import app.altaza.setup.SetupTipsFragmentBase
import app.onboarding.MixedListAdapter

class SetupTipsFragment : SetupTipsFragmentBase<ListPanelBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Hard-coded English tip texts, used as the first, second and third list items.
         */
        const val MAKE_SURE_TEXT =
            "Make sure you have at least one Wi-Fi-enabled device compatible with Home Awareness."
        const val SELECT_DEVICE_TEXT =
            "Select device(s) in separate rooms at opposite ends of your home, away from the Router."
        const val OPTIMAL_COVERAGE_TEXT =
            "For optimal coverage, we recommend 1 to 3 devices, depending on the size of your home."

    }

    override fun getScreenName(): ScreenName {
        return ScreenName.AltaZaSetupTips
    }

    override fun bindContent(binding: ListPanelBinding) {

        hideProgress()
        binding.apply {

            // The default LinearLayoutManager orientation is vertical, so the tips stack top to
            // bottom.
            listView.layoutManager = LinearLayoutManager(context)

            // Typed ArrayList<Any?> to match what MixedListAdapter accepts; the order of the add
            // calls is the on-screen order.
            val list: ArrayList<Any?> = ArrayList<Any?>().apply {
                add(
                    SetupTips(
                        R.drawable.wifiicon,
                        MAKE_SURE_TEXT
                    )
                )
                add(
                    SetupTips(
                        R.drawable.selectdevice,
                        SELECT_DEVICE_TEXT
                    )
                )
                add(
                    SetupTips(
                        R.drawable.optimalcoverageicon,
                        OPTIMAL_COVERAGE_TEXT
                    )
                )
            }

            listView.adapter = MixedListAdapter(list)

            // The action button and the title text share one listener class, told apart by ids 0
            // and 1.
            actionButton.setOnClickListener(SetupTipsClickListener(this@SetupTipsFragment, 0))

            titleText.setOnClickListener(SetupTipsClickListener(this@SetupTipsFragment, 1))
        }
    }

    /**
     * Only calls super and adds no behaviour.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun getBindingInitializer(): (inflater: LayoutInflater) -> ListPanelBinding {
        return { BindingFactory(12).invoke(it) as ListPanelBinding }
    }
    /**
     * Returns Unit rather than null, so the page state is non-null but carries no data.
     */
    override fun getPageState(): Any {
        return Unit
    }

    override fun createView(inflater: LayoutInflater, binding: ListPanelBinding?): View? {
        // Returns the binding root itself, not root.rootView as the sibling fragments do.
        return binding?.root
    }
}
