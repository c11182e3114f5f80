/*
 * Runs the boot-up call and turns its outcome into a HAUIState on remainingTimeLiveData, published
 * with setValue, so run must be called on the main thread. On success the data is applied to
 * CrspManager and the setup value decides the path: not set up or incomplete hands off to
 * UpdateSetupStateCoroutine, completed fetches motion-sensing status and enabled devices
 * concurrently in the given scope, and anything else is an error. On failure the error code picks
 * the state.
 */
package app.home2

import app.config2.CrspManager
import com.pelvatix.vz_crsp_sdk_lib.core.HASetupState
import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class HaBootUpCoroutine(val viewModel: HomeViewModel) {
    suspend fun run(cs:CoroutineScope){
       val result = (EngineServices.getEngine() as AltaZaApi).bootUp()

       if (result.isSuccess()) {
           val haBootUpData = result.getOrThrow()
           viewModel.logger14.error("**  HABootup: Success : resp is: " + haBootUpData!!.haSetup + " **")

           CrspManager.applyHaBootUpData(haBootUpData);

           // Matches the setup value to an HASetupState entry's uppercase name; no match yields an
           // empty string, which contains none of the checked words and so ends in the
           // unknown-state HAError.
           val status = HASetupState.entries.firstOrNull { it.value == haBootUpData.haSetup }?.name?.uppercase() ?: ""
           if(status.contains("NOTSETUP") || status.contains("INCOMPLETE")){
               // Launched in the view model's lifecycle rather than cs, and this run returns
               // without setting any UI state itself.
               CommonUtils.launchInLifecycle(viewModel) {
                   UpdateSetupStateCoroutine(viewModel, haBootUpData).run()
               }
               return
           }

           if (!status.contains("COMPLETED")) {
               viewModel.logger14.error("** HABootup: unknown state [$status] ")
               viewModel.remainingTimeLiveData.setValue(HAUIState.HAError)
               return
           }
               var motionSensingFlag = false;
               var deviceSize = 0
               // Fetch the motion sensing status and the enabled devices in parallel
               val deferredMotionSensing = cs.async {
                   (EngineServices.getEngine() as AltaZaApi).getMotionSensingStatus()
               }
               val deferredDevices = cs.async {
                   (EngineServices.getEngine() as AltaZaApi).getEnableDevices()
               }
               // Both results are ready after this; awaitAll throws if either task fails with an
               // exception, so the handlers below only see returned results.
               awaitAll(deferredMotionSensing, deferredDevices)

            val response  = deferredMotionSensing.await()
            response.onSuccess {
                    motionSensingFlag = it.status
                    viewModel.logger14.error("**  getMotionSensingStatus: Success : " + motionSensingFlag + "**")
                    if(!motionSensingFlag){
                        viewModel.remainingTimeLiveData.setValue(HAUIState.MotionSensingDisabled)
                    }
                    // Published whether the status is true or false.
                    viewModel.parentalControlLiveData.setValue(it)
                }

            response.onFailure {
                    viewModel.logger14.error("**  getMotionSensingStatus: Failure : " + it + "**")
                    viewModel.remainingTimeLiveData.setValue(HAUIState.HAError)
            }

            val response2 = deferredDevices.await()
            // This runs after the motion-sensing handler, so its state replaces the one set there.
            // Example: motion sensing fails (HAError) and three devices load; the flag stays
            // false, but the HAError state is kept.
            response2.onSuccess {
                deviceSize = it.devices.size
                viewModel.logger14.error("** getHAEnableDevices(): size is: " + deviceSize + " : motionSensingStatus: " + motionSensingFlag + " **")
                // No devices wins over any motion-sensing state set above.
                if(deviceSize == 0){
                    viewModel.remainingTimeLiveData.setValue(HAUIState.Completed_No_Devices)
                }else{
                    viewModel.telviLiaStatusLiveData.setValue(it)
                    // Completed only when motion sensing returned true; a returned false repeats
                    // MotionSensingDisabled.
                    if (motionSensingFlag) {
                        viewModel.remainingTimeLiveData.setValue(HAUIState.Completed)
                    }else if (response.isSuccess()) {
                        viewModel.remainingTimeLiveData.setValue(HAUIState.MotionSensingDisabled)
                    }
                }
            }
                // A device failure replaces any state set by the motion-sensing handler.
                response2.onFailure {
                    viewModel.remainingTimeLiveData.setValue(HAUIState.HAError)
                }



        }else{
            result.onFailure {
                val errorCode = it.code;
                viewModel.logger14.error("** HABootup: onFailure :" + errorCode + " **")
                // Example: code HA1001 gives HA_Not_Subscribed, HA3003 gives
                // MotionSensingDisabled, any other code gives HAError.
                val uiState = if (errorCode == "HA1001") HAUIState.HA_Not_Subscribed
                else if(errorCode == "HA3003") HAUIState.MotionSensingDisabled
                else HAUIState.HAError
                viewModel.remainingTimeLiveData.setValue(uiState)
            }
        }
    }
}
