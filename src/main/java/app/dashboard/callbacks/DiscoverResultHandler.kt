package app.dashboard.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverFragment
import com.pelvatix.homeapp.common.view.BaseFragment
import prefs.PrefKeys

/**
 * The result of the video tip dialog ("VideoTipRequest", the watched tip's URL under "VideoUrl"):
 * the URL joins the set of watched tips in the fragment's preferences. Kind 1 (the discover
 * screen) then posts its tips again, so its list shows the tip as watched.
 */
class DiscoverResultHandler(
    private val fragment: Fragment,
    private val kind: Int
) : (String, Bundle) -> Any? {
    override fun invoke(requestKey: String, result: Bundle): Any? {
        val url = result.getString("VideoUrl") ?: return Unit
        val preferences = (fragment as BaseFragment<*>).preferences
        val shown = preferences.getStringSet(PrefKeys.shownVideoTipsKey(), emptySet()).orEmpty()
        preferences.edit().putStringSet(PrefKeys.shownVideoTipsKey(), shown + url).apply()
        if (kind == 1) {
            val tips = (fragment as DiscoverFragment).routerViewModel.videoTipsLiveData
            tips.value = tips.value
        }
        return Unit
    }
}
