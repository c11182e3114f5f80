/*
 * Handles a dialog button for the developer options screen. Type 0 shows progress, toasts the
 * storage-cleared message and runs ClearAppDataTask; any other type shows progress and runs
 * ClearCacheTask, both against the fragment's view model. The which argument is ignored, so any
 * button carrying this listener does the same.
 */
package app.dashboard.callbacks

import android.content.DialogInterface
import android.widget.Toast
import app.home2.ClearAppDataTask
import app.home2.ClearCacheTask
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment
import com.pelvatix.homeapp.common.utils.CommonUtils

class DeveloperOptionsClickListener2(val fragment: DeveloperOptionsFragment,val type:Int):DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(type){
            0->{
                fragment.showProgress(null)
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.storage_clear_success_msg), Toast.LENGTH_LONG).show()

                val viewModel = fragment.viewModel
                // The task is created and invoked inside the lambda, so it runs in the launched
                // coroutine, not on the click.
                CommonUtils.launchInLifecycle(viewModel) { ClearAppDataTask(viewModel)() }
            }
            else->{
                fragment.showProgress(null)
                val viewModel = fragment.viewModel
                CommonUtils.launchInLifecycle(viewModel) { ClearCacheTask(viewModel)() }
            }
        }
    }
}
