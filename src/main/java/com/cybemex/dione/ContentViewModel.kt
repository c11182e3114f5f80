package com.cybemex.dione

import androidx.lifecycle.ViewModel
import com.cybemex.dione.common.data.ContentConfig

/** The view model of the content screens: it holds the flow's content config. */
class ContentViewModel(val contentConfig: ContentConfig) : ViewModel()
