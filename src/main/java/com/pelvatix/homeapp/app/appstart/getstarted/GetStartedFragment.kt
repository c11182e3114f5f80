/*
 * Runs the welcome step. It fills a list with three highlighted instruction lines and asks for the
 * notification permission when the primary button is pressed. It also starts the EULA prefetch on
 * the activity-scoped SessionController that EULAFragment later observes. The app bar and toolbar
 * are both turned off for this screen.
 */
package com.pelvatix.homeapp.app.appstart.getstarted

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ConstraintRecyclerButtonBinding
import app.bootup.SessionController
import app.home.adapter.ClickDispatcher
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.onboarding.MixedListAdapter
import app.onboarding.SpannableInstruction

class GetStartedFragment : BaseFragment<ConstraintRecyclerButtonBinding>() {

    private val viewModel5: SessionController by activityViewModels()

    private val bindingInflater: (LayoutInflater) -> ConstraintRecyclerButtonBinding =
        { ConstraintRecyclerButtonBinding.inflate(it) }

    override fun getScreenName(): VZAnalyticConstants.ScreenName? =
        VZAnalyticConstants.ScreenName.Welcome

    override fun getPageState(): Any? = null


    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. The callback is empty, so a grant or a denial does not
     * change what happens next.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    override fun bindContent(binding: ConstraintRecyclerButtonBinding) {
        // Each instruction carries the character ranges to highlight
        val bullets = listOf(
            SpannableInstruction(
                getString(R.string.get_started_instruction1),
                listOf(9 to 33, 37 to 55)
            ),

            SpannableInstruction(
                getString(R.string.get_started_instruction2),
                listOf(15 to 28, 32 to 40)
            ),

            SpannableInstruction(
                getString(R.string.get_started_instruction3),
                listOf(15 to 29, 33 to 40)
            )

        )
        // The pairs in bullets are fixed character offsets into the resolved strings, so any edit
        // or translation of those resources needs the offsets updated to match.
        withBinding(null)?.recyclerView?.adapter = MixedListAdapter(0, bullets)

        binding.primaryButton.setOnClickListener {
            // The permission request is launched before the click is dispatched, and the dispatch
            // does not wait for the user's answer.
            permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            ClickDispatcher(13, this).onClick(it)
        }

        // The body runs once the lifecycle reaches STARTED and is suspended while the lifecycle is
        // below that state.
        lifecycleScope.launchWhenStarted {
            viewModel5.prefetchEula()
        }
    }

    override fun getBindingInitializer(): (LayoutInflater) -> ConstraintRecyclerButtonBinding =
        bindingInflater

    override fun createView(
        layoutInflater: LayoutInflater,
        binding: ConstraintRecyclerButtonBinding?
    ): View? =
        binding?.root

    override fun shouldShowAppBar(): Boolean = false
    override fun isToolbarVisible(): Boolean = false
}
