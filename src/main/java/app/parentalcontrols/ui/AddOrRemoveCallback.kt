/*
 * Callback whose behaviour depends on type. Type 0 removes a device and asks the parent to
 * refresh. Type 1 unwraps a one-shot event and forwards it to a type-2 instance. Any other type
 * only posts the refresh result.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.parentalcontrols.fragments.AddOrRemoveFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import app.parentalcontrol2.RemoveDeviceLambda

class AddOrRemoveCallback(
    val fragment: AddOrRemoveFragment,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val device = arg as ParentalControlDevice
                val vm = fragment.deviceViewModel
                // The saving flag is set before the removal coroutine is launched. The refresh
                // result below is sent straight away, not after the removal finishes.
                vm.savingState.postValue(true)
                CommonUtils.launchInLifecycle(vm) { RemoveDeviceLambda(vm, device)() }
                val result = Bundle()
                result.putBoolean("IsRefreshDetailsScreen", true)
                fragment.parentFragmentManager.setFragmentResult("AddOrRemoveRequest", result)
            }
            1 -> {
                val event = arg as ConsumableEvent<*>
                // Type 2 lands in the else branch, which casts the value to Boolean and then
                // ignores it, so it always requests a refresh.
                event.consumeWith(AddOrRemoveCallback(fragment, 2))
            }
            else -> {
                arg as Boolean
                val result = Bundle()
                result.putBoolean("IsRefreshDetailsScreen", true)
                fragment.parentFragmentManager.setFragmentResult("AddOrRemoveRequest", result)
            }
        }
    }
}
