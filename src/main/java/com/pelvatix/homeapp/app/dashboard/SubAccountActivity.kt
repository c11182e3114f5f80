package com.pelvatix.homeapp.app.dashboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.actions.LazyConfigSupplier
import app.analytics.screen.ScreenTracker
import app.binding.ActivitySubAccountBinding
import app.dashboard.init.ActionDispatcher
import app.home.HomeViewModel
import app.home.LoadingStateView

/** The screen shown to a user signed in with a sub-account. */
class SubAccountActivity : AppCompatActivity() {

    val binding: ActivitySubAccountBinding by lazy { ActivitySubAccountBinding.inflate(layoutInflater) }

    /** The LoggedInWithSubAccount screen's tracker. */
    val screenTracker: ScreenTracker by lazy { LazyConfigSupplier(4).invoke() as ScreenTracker }

    /** Shows progress over the screen's content (ActionDispatcher kind 3). */
    val loadingView: LoadingStateView by lazy { ActionDispatcher(3, this).invoke() as LoadingStateView }

    val homeViewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
