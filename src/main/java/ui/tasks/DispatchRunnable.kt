/*
 * Runnable that performs one of several deferred actions, chosen by kind, on a single untyped
 * target. run casts the target on each call, so a target that does not match its kind throws
 * ClassCastException.
 */
package ui.tasks

import android.content.SharedPreferences
import android.util.Log
import android.view.ViewGroup
import androidx.camera.camera2.internal.w1_2
import androidx.core.widget.NestedScrollView
import app.playerview.SettingsFragment2
import app.push.IntentTask
import com.google.android.material.tabs.TabLayout
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.videoplayer.PlayerView
import com.pelvatix.homeapp.networkgraph.fragments.NetworkGraphFragment
import java.util.ArrayDeque

class DispatchRunnable(kind: Int, target: Any) : Runnable {

    private val kind = kind
    private val target = target

    override fun run() {

        when (kind) {
            // Holds the lock of target.f while joining its strings, each followed by target.e. For
            // example, ["a","b"] with "," gives "a,b,", which is saved under key target.c through
            // a synchronous commit.
            1 -> synchronized((target as w1_2).f) {
                val edit = (target.b as SharedPreferences).edit()
                val key = (target.c as String)
                val builder = StringBuilder()
                for (str in (target.f as ArrayDeque<String>)) {
                    builder.append(str)?.append(target.e as String)
                }
                val value = builder.toString()
                edit.putString(key, value).commit()
            }

            2 -> {
                val intentTask = target as IntentTask
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + intentTask.intent.action + " finishing."
                )
                // After logging the warning, completes the intent task's source with a null
                // result.
                intentTask.taskSource.setResult(null)
            }

            3 -> {
                val tabLayout = target as TabLayout
                // Every tab except the last gets a 15dp right margin. With 4 tabs, indices 0 to 2
                // change; with zero or one tab the loop does not run.
                val count = tabLayout.tabCount - 1
                for (i in 0 until count) {
                    // Tab views are read as children of the TabLayout's first child.
                    val childAt2 = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                    val layoutParams = childAt2.layoutParams as ViewGroup.MarginLayoutParams
                    val context = tabLayout.context
                    val dp2px =
                        CommonUtils.Companion.dipToPx(15, context)
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        layoutParams.topMargin,
                        dp2px,
                        layoutParams.bottomMargin
                    )
                    childAt2.requestLayout()
                }
            }

            4 -> {
                val fragment = target as SettingsFragment2
                fragment.refresh()
            }

            5 -> (target as PlayerView).invalidate()

            6 -> {
                val fragment = target as NetworkGraphFragment
                fragment.onRefreshRequested()
            }

            else -> (target as NestedScrollView).fullScroll(130)
        }
    }
}
