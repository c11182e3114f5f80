package com.pelvatix.homeapp.common.utils

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Launches [block] in this view model's scope; a failure of the block is caught and dropped. */
fun ViewModel.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = CommonUtils.launchSafely(this, block)
