/*
 * Handles the two buttons of the sign-out dialog. Kind 0 reports a sign-out click, shows a
 * transparent progress overlay with touch disabled and asks the activity's app view model to sign
 * out. Any other kind reports a cancel click and cancels the dialog.
 */
package app.dashboard.init

import analytics.ScreenActionTracker
import android.content.DialogInterface
import app.home.BaseActivity
import app.home.ProgressConfig
import com.pelvatix.homeapp.app.appstart.error.ErrorControllerFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class ErrorDialogClickListener(
	val fragment: ErrorControllerFragment,
	val kind: Int,
):DialogInterface.OnClickListener{override fun onClick(smartInput:DialogInterface,smartInputItem:Int){
when(kind){
0->{
(fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.SignOutButton)
fragment.showProgress(ProgressConfig(transparentBackground = true, disableTouch = true))
(fragment.requireActivity() as BaseActivity).getAppViewModel().signOut(true)
}
else->{
(fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.CancelButton)
smartInput.cancel()
}
}
}
	}
