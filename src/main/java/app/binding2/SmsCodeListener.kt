package app.binding2

import androidx.fragment.app.Fragment

/** Hands what the SMS receiver gets (the consent intent of the code message) to [fragment]. */
class SmsCodeListener(override val fragment: Fragment) : FragmentHost
