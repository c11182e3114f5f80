/*
 * Routes a click to one of the fragment's lifecycle callbacks, picked by the action code fixed at
 * construction.
 */
package app.home

import android.view.View
import com.pelvatix.homeapp.common.view.BaseFragment

class ActionClickListener(
    private val view: BaseFragment<*>,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                view.onViewReady()
            }

            1 -> {
                view.onBecomeVisible()
            }

            2 -> {
                view.onEntered()
            }

            else -> {
                // Any code besides 0, 1 or 2 falls here.
                view.onLeave()
            }
        }
    }
}
