/*
 * Shows a contact or call-us page whose rows come from the MenuItemModel passed in the navigation
 * arguments. bindContent picks the header text from the isNestedScreen flag, and in the non-nested
 * case it puts the current device's name into the title. It then builds a SupportListAdapter from
 * the menu item's children, with dividers between rows. Tapping a row routes its link through
 * handleSelectedAction, and the toolbar takes its title from the arguments.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.core.net.toUri
import androidx.navigation.fragment.navArgs
import app.binding.SectionListBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel
import app.dashboard.callbacks.ContactUsFragmentArgs
import androidx.core.content.ContextCompat
import app.support.adapter.SupportListAdapter

class ContactUsFragment : BaseFragment<SectionListBinding>() {
    /**
     * Read lazily from the navigation arguments, and a null value means no list is shown.
     */
    private val menuItemModel: MenuItemModel? by lazy {
        contactUsArgs.menuItem
    }
    val contactUsArgs by navArgs<ContactUsFragmentArgs>()
    private val bindingFactory: (LayoutInflater) -> SectionListBinding = SectionListBinding::inflate
    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Returns null, so this screen exposes no view model as page state.
     */
    override fun getPageState(): Any? {
        return null
    }

    override fun bindContent(binding: SectionListBinding) {
        binding.apply {
            if (contactUsArgs.isNestedScreen) {
                header.text = getString(R.string.call_us_header)
                ea_2.T(header)
            } else {
                ea_2.T(header)
                ea_2.T(description)
                val device = CommonUtils.getCurrentDevice()
                // Prefer the display name, fall back to the model name
                val deviceName = device?.let {
                    // Each name is kept only if ea_2.I accepts it, and if both are rejected or
                    // there is no current device, deviceName stays null.
                    it.displayName.takeIf { name -> ea_2.I(name) }
                        ?: it.modelName.takeIf { name -> ea_2.I(name) }
                }
                // A found name gets a leading space, so "Hub" becomes " Hub" after the title text,
                // while null gives an empty string so the title never prints "null".
                header.text = getString(R.string.contact_us_title, deviceName.let {
                    if (it!=null){
                        " $it"
                    } else {
                        ""
                    }
                })
            }
            // Without children the list gets neither an adapter nor a divider.
            menuItemModel?.children?.let {
                // The divider uses 16dp converted to pixels for the current screen density.
                listView.addItemDecoration(
                    BottomDividerDecoration(
                        ContextCompat.getDrawable(requireContext(), R.drawable.divider),
                        CommonUtils.dipToPx(16, requireContext())
                    )
                )
                val adapter: SupportListAdapter =
                    SupportListAdapter(it) { customWebDetail ->
                        handleSelectedAction(customWebDetail)
                    }
                listView.adapter = adapter
            }
        }
    }

    /** Follows the tapped support item's link as a deep link of the app's navigation. */
    private fun handleSelectedAction(item: MenuItemModel) {
        item.link?.let { ea_2.R(requireActivity(), it.toUri(), null) }
    }

    override fun getToolbarTitle(): String {
        // A missing title gives an empty toolbar title.
        return contactUsArgs.title ?: ""
    }

    override fun isToolbarVisible(): Boolean {
        // The toolbar is shown only when CommonUtils.hasAnySelected returns true.
        return CommonUtils.hasAnySelected()
    }

    override fun getBindingInitializer(): (LayoutInflater) -> SectionListBinding {
        return bindingFactory
    }

    /**
     * Creates the fragment's view, using [binding] if initialized.
     * Return the root view or null if the fragment does not show UI.
     */
    override fun createView(inflater: LayoutInflater, binding: SectionListBinding?): View? {
        return binding?.rootView
    }
}
