package com.pelvatix.homeapp.app.dashboard

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.actions.LazyConfigSupplier
import app.analytics.screen.ScreenTracker
import app.binding.ActivitySubAccountBinding
import app.common.HiltComponentActivity
import app.common.SubAccountActionHandler
import app.common.SubAccountClickListener
import app.dashboard.init.ActionDispatcher
import app.home.HomeViewModel
import app.home.LoadingStateView

/**
 * The screen shown to a user signed in with a sub-account: it opens the TV app or signs out, and
 * goes back to the dashboard once signed out.
 */
class SubAccountActivity : HiltComponentActivity() {

    val binding: ActivitySubAccountBinding by lazy { ActivitySubAccountBinding.inflate(layoutInflater) }

    /** The LoggedInWithSubAccount screen's tracker. */
    val screenTracker: ScreenTracker by lazy { LazyConfigSupplier(4).invoke() as ScreenTracker }

    /** Shows progress over the screen's content (ActionDispatcher kind 3). */
    val loadingView: LoadingStateView by lazy { ActionDispatcher(3, this).invoke() as LoadingStateView }

    val homeViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.openTvAppButton.setOnClickListener(SubAccountClickListener(this, 0))
        binding.signOutButton.setOnClickListener(SubAccountClickListener(this, 1))
        val signedOut = SubAccountActionHandler(this, 0)
        homeViewModel.signOutEvent.observe(this, Observer { signedOut(it) })
    }
}
