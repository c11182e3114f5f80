/*
 * Routes each value observed by the session management activity to the activity or its view
 * models, with the code path chosen by kind. Each branch casts the incoming value to the type its
 * kind expects. A session success response is dispatched on the ordinal of its status: to the SSO
 * screen, to direct session setup, to the startup flow, or to onBootUpReceived. Ordinal 5 can
 * create a second handler of kind 5, which runs the else branch once first-time setup data
 * arrives. Kind 4 is the only kind whose result is a Boolean that callers can read.
 */
package app.home

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.d2_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.FeatureFlags
import com.pelvatix.homeapp.common.view.Error.ErrorResult
import com.pelvatix.homeapp.common.view.SessionManagementActivity
import com.pelvatix.vz_common_mw_lib.session.models.SessionErrorResponse
import com.pelvatix.vz_common_mw_lib.session.models.SessionSuccessResponse
import com.pelvatix.vz_common_mw_lib.session.models.Sso
import com.pelvatix.vz_common_mw_lib.session.models.ValidationState
import app.bootup.DeviceSessionCoroutine
import app.session2.SessionManager

/**
 * Function1 instances for the results observed by [SessionManagementActivity]. [kind] selects
 * which handler this instance is:
 *
 *   0 = Boolean flag; launches [RemoteConfigUpdateCheck]
 *   1 = SessionSuccessResponse
 *   2 = SessionErrorResponse
 *   3 = Device
 *   4 = ErrorResult; returns whether the result was handled
 *   else = Boolean first-time setup result
 */
class BootResponseHandler(
    private val owner: SessionManagementActivity,
    private val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any> {
    /**
     * A value of the wrong type throws on its cast. A null value also throws for kinds 0, 4 and
     * the else branch, because those casts are non-nullable.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val enabled = value as Boolean
            // flagSet is true for any nonzero result of d2_2.a(). It is passed together with
            // enabled and the activity into RemoteConfigUpdateCheck.
            val flagSet = d2_2.a() != 0
            i9_2.m(owner.lifecycleScope, null, null, RemoteConfigUpdateCheck(flagSet, enabled, owner), 3)
            Unit
        }
        1 -> {
            // The cast is nullable, so a null response or a null status only logs and returns
            // Unit.
            val response = value as SessionSuccessResponse?
            owner.logger.error("Boot Response Base: ${response?.stateHandlerSuccessStatus}")
            if (response != null) {
                val status = response.stateHandlerSuccessStatus
                if (status != null) {
                    // This is set before the dispatch, so any non-null status sets it, including
                    // statuses that reach the else branch.
                    CommonUtils.hasJustUpgraded = true
                    // Dispatch on the position of the status in StateHandlerSuccessStatus
                    when (status.ordinal) {
                        // Unless owner.shouldSkipSso() is true, this branch waits for first-time
                        // setup data or shows the SSO screen. When SSO is skipped, it starts a
                        // session directly with a successful Sso that carries
                        // FeatureFlags.atsAccount.
                        5 -> {
                            if (!owner.shouldSkipSso()) {
                                if (owner.sessionViewModel.needsAccountSetup()) {
                                    // Kind 5 matches none of the branches 0 to 4, so this handler
                                    // runs the else branch and shows the SSO screen when the
                                    // observed setup value is false. Every pass through this path
                                    // adds another observer tied to the owner's lifecycle.
                                    val setupHandler = BootResponseHandler(owner, 5)
                                    owner.sessionViewModel.firstTimeSetupData.observe(
                                        owner,
                                        Observer { setupHandler(it) }
                                    )
                                } else {
                                    owner.showSsoScreen()
                                }
                            } else {
                                owner.sessionViewModel.initializeSession(
                                    Sso(
                                        ValidationState.Success,
                                        "",
                                        "",
                                        "",
                                        "",
                                        FeatureFlags.atsAccount,
                                        false
                                    ),
                                    owner.homeViewModel
                                )
                            }
                        }
                        // Ordinals 3 and 9 run the startup flow only when the account for
                        // response.bootUp is complete. Otherwise they pass the boot-up to
                        // onBootUpReceived, as ordinals 6 and 7 do without the check.
                        3, 9 -> {
                            owner.logger.error("Boot Response: $response")
                            if (owner.sessionViewModel.isAccountComplete(response.bootUp)) {
                                owner.runStartupFlow()
                            } else {
                                owner.onBootUpReceived(response.bootUp)
                            }
                        }
                        6 -> {
                            owner.onBootUpReceived(response.bootUp)
                        }
                        7 -> {
                            owner.onBootUpReceived(response.bootUp)
                        }
                        else -> owner.logger.error("Boot Response: $status")
                    }
                }
            }
            Unit
        }
        2 -> {
            val response = value as SessionErrorResponse?
            owner.logger.error("Boot Response Error: $response")
            Unit
        }
        3 -> {
            // Both view models are read from the owner when the handler is invoked. The observed
            // value is not used for this kind.
            val sessionViewModel = owner.sessionViewModel
            val appViewModel = owner.appViewModel
            CommonUtils.launchInViewModel(
                sessionViewModel,
                DeviceSessionCoroutine(sessionViewModel, appViewModel, null)
            )
            Unit
        }
        4 -> {
            val result = value as ErrorResult
            owner.logger.error("Error Result: ${result.name}")
            // The Boolean result tells the caller whether the result was handled: BootUp and Other
            // return true, and every other ErrorResult returns false.
            when (result) {
                ErrorResult.BootUp -> {
                    owner.logger.error("It's bootUp error result and doBooUp going to be initiated")
                    // Check SSO availability
                    if (SessionManager.getInstance().sso != null) {
                        owner.sessionViewModel.validateOrInitializeSession(false, owner.homeViewModel)
                        owner.logger.error("BootUp has been initiated")
                    } else {
                        owner.logger.error("SSO is not available and is going to be sign out")
                        owner.appViewModel.signOut(true)
                    }
                    true
                }
                ErrorResult.Other -> true
                else -> false
            }
        }
        else -> {
            // Show the SSO screen when first-time setup has not been completed
            if (!(value as Boolean)) {
                owner.showSsoScreen()
            }
            Unit
        }
    }
}
