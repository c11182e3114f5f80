/*
 * Shows one level of the troubleshoot menu tree and lets the user open its entries. The tree comes
 * from the hosting BaseActivity's navigation model, and the level is picked by walking the
 * "tlm_model" id list in the arguments. onCreate resolves that level into selectedItem.
 * bindContent and onResume then read selectedItem for the action-bar title and the list. When the
 * resolved level has exactly one child, the screen pops itself and acts on that child straight
 * away. Every tapped item has its link tokens filled with current device values, then goes through
 * onMenuItemClicked, which branches on the item's action type.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import app.support.adapter.SupportListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.BaseActivity
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import com.pelvatix.vz_common_mw_lib.home.constants.TLMActionType
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ConstraintTextRecyclerBinding
import app.dashboard.callbacks.DeeplinkFragmentArgs
import app.dashboard.callbacks.TroubleshootFiosFwaHiltBase
import app.home2.HomeViewModel2
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf

@AndroidEntryPoint
class TroubleshootFiosFwaFragment :
    TroubleshootFiosFwaHiltBase<ConstraintTextRecyclerBinding>() {

    companion object {
        private const val DEFAULT_ZERO = 0
    }

    private val viewModel: HomeViewModel2 by viewModels()

    // Stores the currently selected/visible MenuItemModel for this screen.
    private var selectedItem: MenuItemModel? = null

    // The list of tlm Ids passed from the previous screen.
    private var tlmModelIds: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays null when the argument is absent, and the root level is then shown.
        tlmModelIds = arguments?.getStringArrayList("tlm_model")

        var menu: MenuItemModel? = null
        // If the host is not a BaseActivity, menu stays null, so bindContent shows an empty list
        // and no title.
        if (requireActivity() is BaseActivity) {
            // Only the top level is filtered: an isHidden of null counts as visible, and hidden
            // nodes deeper in the tree are not removed here.
            val children = (requireActivity() as BaseActivity)
                .appNavigationTlmModel
                ?.troubleshootMenuTlm
                ?.filter { it.isHidden != true }

            // A synthetic root that holds only the visible top-level entries, so the id walk below
            // starts from the same kind of node at every depth.
            menu = MenuItemModel(children = children)

            // Walk down the menu tree along the tlm ids passed from the previous screens.
            tlmModelIds?.forEach { fLink ->
                menu = menu?.children?.firstOrNull { it.id == fLink }
            }
        }
        selectedItem = menu

        // Check if only a single child exists
        selectedItem?.children?.takeIf { it.size == 1 }?.let { childList ->
            childList.firstOrNull()?.let { menuItem ->
                // A. Remove current screen from backstack
                findNavController().popBackStack()
                // B. Replace the dynamic tokens in the link with the device properties.
                val device = AppUtils.getCurrentDevice()
                // For a link "help/{skuid}" and a device skuID of "S1", the link becomes
                // "help/S1". With no current device, both tokens become empty strings.
                val updatedFirst = menuItem.copy(
                    link = menuItem.link?.replace(
                        "{skuid}",
                        device?.skuID ?: ""
                    )?.replace("{mtnhash}", device?.mtnHash ?: "")
                )
                // C. Navigate to next screen
                onMenuItemClicked(updatedFirst)
            }
        }
    }

    override fun getScreenName(): ScreenName {
        return ScreenName.Troubleshoot
    }

    override fun onBindingAttached(binding: ConstraintTextRecyclerBinding) {
        // Announce the title as a heading for accessibility.
        val textView = binding.textView
        // The spoken text is the title's current text followed by ",heading".
        val message = "${textView.text},heading"
        x0_2.x(false, message, null, textView)
    }

    override fun bindContent(binding: ConstraintTextRecyclerBinding) {
        hideProgress()

        // The title is only replaced when the selected level has one, so the synthetic root
        // without a title leaves the existing bar title alone.
        if (selectedItem?.title != null) {
            (activity as BaseActivity).setActionBarTitle(selectedItem?.title ?: "")
        }

        val childList = selectedItem?.children ?: listOf()

        // Tokens are filled at tap time, so the device current at that moment is used, the same
        // way as in the single-child path in onCreate.
        binding.recyclerView.adapter = SupportListAdapter(childList) { item ->
            // Replace the dynamic tokens in the link with the device properties.
            val device = AppUtils.getCurrentDevice()
            onMenuItemClicked(
                item.copy(
                    link = item.link?.replace("{skuid}", device?.skuID ?: "")
                        ?.replace("{mtnhash}", device?.mtnHash ?: "")
                )
            )
        }
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(
                BottomDividerDecoration(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.divider
                    ),
                    0
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // This repeats the title update from bindContent, so the title is restored when the user
        // comes back from a deeper level that set its own.
        if (selectedItem?.title != null) {
            (activity as BaseActivity).setActionBarTitle(selectedItem?.title ?: "")
        }
    }

    override fun createView(inflater: LayoutInflater, binding: ConstraintTextRecyclerBinding?) = binding?.root

    override fun getPageState() = viewModel

    override fun getBindingInitializer() = ConstraintTextRecyclerBinding::inflate

    // checks if we had menu and its item is clicked so accordingly navigate to next screen or webView.
    private fun onMenuItemClicked(item: MenuItemModel) {
        when (item.toActionType()) {
            TLMActionType.ExpandableMenu -> {
                // create a new list containing all elements of the original list plus the item id
                val updatedArgs = ArrayList<String>().apply {
                    tlmModelIds?.let { addAll(it) }
                    item.id?.let { add(it) }
                }
                // This passes this fragment's own destination id with the extended list, so the
                // next level is resolved by the same onCreate walk.
                ea_2.L(
                    this,
                    R.id.troubleshootFiosFwaFragment,
                    bundleOf("tlm_model" to updatedArgs)
                )
            }

            TLMActionType.Browser,
            TLMActionType.WebViewInternal,
            TLMActionType.WebViewExternal -> {
                // The arguments are positional. idToken defaults to false, and the seventh flag is
                // true only when the title is non-null and is not "Troubleshoot".
                ea_2.M(
                    this,
                    DeeplinkFragmentArgs(
                        item.link,
                        item.title,
                        false,
                        item.idToken ?: false,
                        true,
                        "",
                        item.title?.let { it != "Troubleshoot" } ?: false,
                        false,
                        true,
                        false
                    )
                )
            }

            TLMActionType.DeepLinkInternal, TLMActionType.DeepLinkExternal -> {
                // A null link becomes an empty Uri instead of skipping the call.
                ea_2.R(requireActivity(), item.link?.toUri() ?: "".toUri(), null)
            }

            else -> {
                // Any other action type only shows a short toast.
                Toast.makeText(requireContext(), "Coming soon!!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
