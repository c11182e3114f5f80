package com.pelvatix.homeapp.altaza.setup.view.fragment

import android.view.View
import com.pelvatix.homeapp.common.utils.CommonUtils

/** Hides the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    CommonUtils.hideKeyboard(context, this)
}
