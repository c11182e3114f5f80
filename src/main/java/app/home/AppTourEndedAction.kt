/*
 * Callable action that logs "App tour ended" at error level through the fragment's logger.
 */
package app.home

import com.pelvatix.homeapp.common.view.BaseFragment

class AppTourEndedAction(val fragment: BaseFragment<*>)  : Function0<Unit> {
    override fun invoke() {
        fragment.logger.error("App tour ended")
    }
}
