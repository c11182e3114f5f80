/*
 * Shows the account settings screen as a list of categories. bindContent shows a progress
 * indicator and starts AccountSettingsLoader with the activity-shared HomeViewModel and this
 * fragment's StatusViewModel. It then observes statusAlias, and once a non-null AccountSettingItem
 * arrives it hides the progress and hands the sorted categories to AccountSettingsAdapter. Item
 * taps come back through handleItemClick, which either shows a toast or builds a
 * DeeplinkFragmentAction.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.accountsettings.AccountSettingsAdapter
import app.binding.TripleListBinding
import app.dashboard.callbacks.AccountSettingsFragmentHolder
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.home.models.accountSettings.Category
import com.pelvatix.vz_common_mw_lib.home.models.accountSettings.Item
import app.dashboard.callbacks.DeeplinkFragmentAction
import app.home.HomeViewModel
import app.home2.AccountSettingItem
import app.home2.AccountSettingsLoader
import app.home2.StatusViewModel

class AccountSettingsFragment : BaseFragment<TripleListBinding>() {
    companion object{
        const val REQUEST_CODE = 0
        @JvmStatic
        fun handleItemClick(context: AccountSettingsFragment, item: Item){
            // A blank URL (empty or whitespace only) means the item has no target, so the user
            // gets a short toast and nothing further runs.
            if (item.url.isBlank()){
                Toast.makeText(context.requireContext(), "${item.title} coming soon.", Toast.LENGTH_SHORT).show()
                return
            }
            // The action carries the item's url, title and idToken plus the configured user agent,
            // and the boolean flags are positional, so their order must match the
            // DeeplinkFragmentAction constructor.
            ea_2.M(
                context,
                DeeplinkFragmentAction(
                    item.url,
                    item.title,
                    false,
                    item.idToken,
                    true,
                    ConfigUtil.getUserAgent(),
                    true,
                    false,
                    true,
                    false
                )
            )
        }
    }

    private val appViewModel by activityViewModels<HomeViewModel>()

    /**
     * Scoped to this fragment rather than the activity, so the loaded settings state belongs to
     * this screen only.
     */
    private val viewModel by viewModels<StatusViewModel>()

    private val bindingFactory: (LayoutInflater) -> TripleListBinding = TripleListBinding::inflate

    override fun getPageState(): Any = viewModel

    override fun bindContent(binding: TripleListBinding) {
        showProgress(null)
        // The loader runs inside launchInLifecycle tied to viewModel, and the observer below is
        // what picks up its output.
        CommonUtils.launchInLifecycle(viewModel) { AccountSettingsLoader(appViewModel, viewModel)() }
        // Null values are skipped, so the progress indicator stays visible until a real model
        // arrives.
        viewModel.statusAlias.observe(viewLifecycleOwner) {
            (it as AccountSettingItem?)?.let { model ->
                hideProgress()
                // Sort categories by the `order` property before setting in the list
                val categories = model.category.filterIsInstance<Category>().sortedBy { it.order }
                // filterIsInstance drops entries that are not Category before sorting, so orders
                // 3, 1, 2 become 1, 2, 3, and a fresh adapter replaces the old one on each
                // emission.
                binding.recyclerView.adapter = AccountSettingsAdapter(categories, AccountSettingsFragmentHolder(this))
            }
        }

    }
    override fun getBindingInitializer(): (LayoutInflater) -> TripleListBinding = bindingFactory

    /**
     * Creates the fragment's view, using [binding] if initialized.
     * Return the root view or null if the fragment does not show UI.
     */
    override fun createView(inflater: LayoutInflater, binding: TripleListBinding?): View? {
        return binding?.rootLayout
    }
}
