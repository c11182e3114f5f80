package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

/** The actions that lead away from the FAQ screen. */
class LearnMoreFragmentDirections private constructor() {

    /** Opens the web page [url] of an answer. */
    private data class ActionFaqFragmentToWebAnswerFragment(val url: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_faqFragment_to_webAnswerFragment

        override val arguments: Bundle
            get() = Bundle().apply { putString("url", url) }
    }

    companion object {
        fun actionFaqFragmentToWebAnswerFragment(url: String): NavDirections =
            ActionFaqFragmentToWebAnswerFragment(url)
    }
}
