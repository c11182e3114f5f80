package app.binding2

import androidx.fragment.app.Fragment

/** The screen that receives what a receiver gets for it (such as the SMS consent intent). */
interface FragmentHost {
    val fragment: Fragment
}
